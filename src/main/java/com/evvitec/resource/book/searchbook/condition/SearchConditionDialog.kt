/*
 * Shows a bottom-anchored dialog that loads search options for one condition type and lets the
 * user pick one in a three-column grid. initView reads the arguments packed by newInstance, and
 * initData asks the view model for the conditions. The observed searchConditions value feeds
 * updateSelectResult, which picks the series, subject or year list and marks the entry whose id
 * matches currentSelectItem. Closing through dismiss or an outside click reports currentSelectItem
 * to the listener.
 */
package com.evvitec.resource.book.searchbook.condition

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.resource.R
import com.evvitec.resource.book.searchbook.SearchBookVm
import com.evvitec.resource.book.searchbook.SearchConfigsReq
import com.evvitec.resource.book.searchbook.SearchConfigsResp
import com.evvitec.resource.databinding.DSearchBookConditionBinding
import com.evvitec.resource.model.ConfigRespItem
import com.evvitec.resource.selectgrade.SelectSemesterAdapter

class SearchConditionDialog : BaseDialogFragment<SearchBookVm, DSearchBookConditionBinding>(DSearchBookConditionBinding::inflate) {
    override val mViewModel: SearchBookVm by viewModels()

    private lateinit var conditionType: SearchConditionType
    private lateinit var req: SearchConfigsReq
    /**
     * The chosen option, or null for no choice; it is matched against list entries by id only, so
     * a copy with the same id counts as selected.
     */
    private var currentSelectItem: ConfigRespItem? = null
    var listener: ConditionChangeListener? = null

    companion object {
        @JvmStatic
        fun newInstance(
            titleStr: String,
            conditionType: SearchConditionType,
            req: SearchConfigsReq,
            item: ConfigRespItem? = null

        ): SearchConditionDialog {
            val bundle = Bundle().apply {
                putString("title", titleStr)
                putSerializable("conditionType", conditionType)
                putSerializable("req", req)
                // The key is only written when an item is given, so initView treats a missing key
                // as no preselection.
                item?.let {
                    putSerializable("currentSelectItem", it)
                }
            }
            return SearchConditionDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * A tap stores the item and re-renders from the last loaded response so the highlight moves;
     * if nothing has loaded yet, the tap is kept but nothing is redrawn.
     */
    private val adapter: SelectSemesterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SelectSemesterAdapter {
            currentSelectItem = it
            mViewModel.searchConditions.value?.let { resp ->
                updateSelectResult(resp)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it sets the lateinit req that initData passes to the
        // view model.
        initView()
        initData()
        this@SearchConditionDialog.attachListener()
    }

    private fun attachListener() {
        binding.apply {
            closeIV.onClick {
                dismiss()
            }

            resetBtn.onClick {
                currentSelectItem = null
                // If no conditions have loaded, reset returns before dismiss, so the dialog stays
                // open with the selection cleared.
                val resp = mViewModel.searchConditions.value ?: return@onClick
                updateSelectResult(resp)
                dismiss()
            }

            commitBtn.onClick {
                dismiss()
            }
        }
    }

    private fun initData() {
        mViewModel.getSearchConditions(req)
    }

    private fun initView() {

        binding.titleTV.text = arguments?.getString("title") ?: ""
        // These casts throw if the argument is absent; newInstance always supplies both.
        conditionType = arguments?.getSerializable("conditionType") as SearchConditionType
        req = arguments?.getSerializable("req") as SearchConfigsReq
        arguments?.let {
            (it.getSerializable("currentSelectItem") as? ConfigRespItem)?.let { item ->
                currentSelectItem = item
            }
        }

        binding.conditionRv.layoutManager = GridLayoutManager(context, 3)
        //init rv
        binding.conditionRv.addItemDecoration(
            GridDecoration(context, 0, 16f, 16f).apply {
                setSkipDraw(false)
            }
        )
        binding.conditionRv.adapter = adapter


    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.searchConditions) {
            updateSelectResult(it)
        }


    }

    private fun updateSelectResult(resp: SearchConfigsResp) {
        val selectItemList: List<ConfigRespItem> = when (conditionType) {
            SearchConditionType.Series -> {
                resp.seriesList
            }

            SearchConditionType.Subject -> {
                resp.subjectList
            }

            SearchConditionType.Year -> {
                resp.yearList
            }
        }
        // An empty list for the chosen type shows the empty state instead of the grid.
        if (selectItemList.isEmpty()) {
            binding.sflStatusLayout.showEmpty("暂无任何筛选项", R.mipmap.ic_empty_search_book_condition)
        } else {
            binding.sflStatusLayout.showContent()
            // The highlight is set on a copy: with currentSelectItem id 5, the entry with id 5
            // becomes a copy with isSelected true, and the other entries pass through unchanged.
            adapter.submitList(selectItemList.map {
                if (it.id == currentSelectItem?.id) {
                    it.copy(isSelected = true)
                } else {
                    it
                }
            })

        }
    }

    /**
     * Returns this same dialog, so the listener can be set in a chain right after newInstance.
     */
    fun changeListener(cdl: ConditionChangeListener): SearchConditionDialog {
        this@SearchConditionDialog.listener = cdl
        return this@SearchConditionDialog
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is a fixed share of the screen, for example 840 px on a 2000 px tall
            // screen.
            height = (ScreenUtils.getScreenHeight() * 0.42).toInt()
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    override fun onOutsideClicked(): Boolean {
        // An outside click discards the choice, so the listener is told null before the base class
        // handles the click.
        currentSelectItem = null
        listener?.onConditionChange(currentSelectItem)
        return super.onOutsideClicked()
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is called after the base dismiss, with whatever is selected. Close and
        // commit therefore both report the current item, while reset reports null.
        listener?.onConditionChange(currentSelectItem)
    }
}
