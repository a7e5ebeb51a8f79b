/*
 * Shows past search keywords as wrapping chips: a tap runs a search, and a long press enters a
 * delete mode. The fragment keeps the adapter and the canDelItem flag. SearchTopicHistoryVm holds
 * the keywords, and its historyKeywords LiveData feeds the adapter. The activity-scoped
 * SearchTopicVM is shared with the host. Keywords tapped here are passed to it to search, and
 * keywords it emits on actionSearchKeyword are recorded into history.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.FSearchTopicInitBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.util.createShape

class KeyRecordFragment :
        BaseFragment<SearchTopicVM, FSearchTopicInitBinding>(FSearchTopicInitBinding::inflate) {

    /**
     * Scoped to the activity, so searches started here go to the same instance the host uses.
     */
    override val mViewModel by activityViewModels<SearchTopicVM>()

    private lateinit var initAdapter: LiteAdapter<String>

    /**
     * Setting this flag does not rebind rows, so each change is followed by notifyDataSetChanged
     * or updateData.
     */
    private var canDelItem = false

    private val historyVm by viewModels<SearchTopicHistoryVm>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.delAllBtn.onClick {
            CommonDialog(requireActivity())
                    .setMessage(R.string.clear_search_history)
                    .setPositiveButton {
                        historyVm.clearHistory()
                        // Empties the list at once rather than waiting for historyKeywords to
                        // emit, and leaves delete mode.
                        initAdapter.updateData(listOf())
                        binding.historyContainer.gone()
                        binding.exitBtn.gone()
                        canDelItem = false
                    }
                    .setNegativeButton(R.string.cancel)
                    .show()
        }

        binding.exitBtn.onClick {
            canDelItem = false
            it.gone()
            initAdapter.notifyDataSetChanged()
        }

        initAdapter = requireContext().buildAdapterEx {
            register(R.layout.item_search_topic_history_keyword) { holder: ViewHolder, item: String, position: Int ->
                holder.doAction<TextView>(R.id.nameTV) {
                    it.background =
                            createShape(toResColor(R.color.cor_f7, requireContext()), holder.dpF(14))
                    it.text = item
                }.doAction<ImageView>(R.id.delItemBtn) {
                    // Invisible rather than gone keeps the button's space, so a chip is the same
                    // size in both modes.
                    if (canDelItem) {
                        it.visible()
                        it.onClick { historyVm.delOneKeyword(item) }
                    } else
                            it.invisible()
                }
            }
            // In delete mode a tap removes the keyword, the same as its delete icon. Otherwise the
            // keyword is marked selected and searched.
            itemClickListener { position: Int, item: String ->
                if (canDelItem) {
                    historyVm.delOneKeyword(item)
                } else {
                    historyVm.selectKeyword(item)
                    mViewModel.doSearchAndInitUi(item, true)
                }
            }
            // Only the first long press acts; later ones do nothing until exitBtn or clear-all
            // resets the flag.
            itemLongClickListener { position: Int, item: String ->
                if (!canDelItem) {
                    canDelItem = true
                    binding.exitBtn.visible()
                    notifyDataSetChanged()
                }
            }
        }

        binding.initRv.apply {
            layoutManager = FlexboxLayoutManager(this@KeyRecordFragment.context).apply {
                // Row direction with wrapping lays chips left to right and starts a new line when
                // one is full.
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = initAdapter
        }

        historyVm.loadHistoryKeywords()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // A null or empty list hides the container. A non-empty list shows it only while the
        // fragment is not hidden.
        observe(historyVm.historyKeywords) {
            //关键词历史判空，是否显示
            if (it.isNullOrEmpty()) {
                binding.historyContainer.gone()
            } else {
                if (!isHidden)
                    binding.historyContainer.visible()
            }
            initAdapter.updateData(it!!)
        }
        observe(mViewModel.actionSearchKeyword) {
            // Keywords searched through the shared view model are added to history here.
            historyVm.recordNewKeyword(it!!)
        }
    }

    companion object {
        fun newInstance(): KeyRecordFragment {
            return KeyRecordFragment().apply { arguments = Bundle() }
        }
    }
}
