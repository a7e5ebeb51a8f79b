/*
 * A bottom dialog lists resource types for a topic search in a three-column grid and hands the
 * tapped one back through onSelect. newInstance stores the search condition in the arguments.
 * onViewCreated reads that condition, takes out the current type id, builds the adapter and asks
 * the view model to load. The observer in subscribeLiveData then fills the grid or shows the empty
 * view, marking the item whose id matches the kept id. A tap marks the item, reports it and closes
 * the dialog.
 */
package com.syvora.online53.home.ui.topicsearch

import android.widget.CheckedTextView
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.DSearchTopicSubjectBinding
import com.syvora.online53.home.entity.TopicConditionReq
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.grade.SubjectItem

class TopicConditionResType(
    private val onSelect: ((SubjectItem) -> Unit)?
) : BaseDialogFragment<TopicConditionViewModel, DSearchTopicSubjectBinding>(
    DSearchTopicSubjectBinding::inflate
) {
    /**
     * The framework uses this no-argument form when it re-creates the fragment, and it leaves
     * onSelect null.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    override val mViewModel: TopicConditionViewModel by viewModels()
    /**
     * This is assigned in onViewCreated before loadResTypes is called, so results from that load
     * find the adapter ready.
     */
    private lateinit var adapter: LiteAdapterEx<SubjectItem>
    private lateinit var condition: TopicConditionReq
    /**
     * This holds the type id the caller had chosen and is used only to mark the matching loaded
     * item as selected.
     */
    private var currentTypeId: String = ""

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, on a 2000-pixel-tall screen the dialog is 1100 pixels high, full width and
        // pinned to the bottom.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.resTypes) {
            if (it.isEmpty()) {
                visible(binding.emptyView)
                gone(binding.contentRv)
                // Clearing stops an earlier result list from staying in the adapter behind the
                // empty view.
                adapter.clear()
            } else {
                gone(binding.emptyView)
                visible(binding.contentRv)
                // Only the matching item is set; the others keep whatever selected flag they
                // arrived with.
                it.forEach { item ->
                    if (item.id == currentTypeId) {
                        item.selected = true
                    }
                }
                adapter.updateData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This throws if the arguments hold no condition, so the dialog has to be created through
        // newInstance.
        condition = arguments?.getSerializable("condition") as TopicConditionReq
        currentTypeId = condition.specialTypeId
        // The request sent to loadResTypes carries no type id, while the old one lives on in
        // currentTypeId.
        condition.specialTypeId = ""
        val r = requireContext().dpF(10)
        binding.bgLayout.background = createShape(
            toResColor(
                R.color.white,
                requireContext()
            ),
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        )
        binding.closeIV.throttleClick {
            dismiss()
        }
        adapter = buildAdapterEx(requireContext()) {
            register<SubjectItem>(R.layout.item_dialog_select_grade_child) { holder, item, _ ->
                GradeChildItemSetup(this@TopicConditionResType, item).invoke(holder.itemView as CheckedTextView)
            }
            itemClickListener { position, item ->
                item.selected = true
                notifyItemChanged(position)
                // The callback runs before dismiss, so the caller receives the item while the
                // dialog is still showing.
                onSelect?.invoke(item)
                dismiss()
            }
        }
        binding.contentRv.layoutManager = GridLayoutManager(context, 3)
        binding.contentRv.addItemDecoration(
            GridDecoration(context, 0, 16f, 20f).also {
                it.drawVerticalEdges = false; it.drawHorizontalEdges = false
            }
        )
        binding.contentRv.adapter = adapter
        mViewModel.loadResTypes(condition)
    }

    companion object {
        /**
         * The condition goes into the Bundle and survives re-creation, but the callback is held
         * only in the constructor field.
         */
        fun newInstance(condition: TopicConditionReq, onSelect: (SubjectItem) -> Unit): TopicConditionResType {
            return TopicConditionResType(onSelect).also {
                it.arguments = Bundle().apply {
                    putSerializable("condition", condition)
                }
            }
        }
    }
}
