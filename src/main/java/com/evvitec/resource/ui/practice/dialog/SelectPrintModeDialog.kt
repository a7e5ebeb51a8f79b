/*
 * Shows a bottom dialog with two print options and reports the chosen option's id as an Int to the
 * caller's callback. When the view is created, the buttons are wired first and then the two-item
 * list is built, with the first item preselected. Tapping an item makes it the only selected one.
 * Confirming reads the selected item, passes its numeric id to the callback and closes; if the
 * system rebuilds the dialog without a callback, it closes at once.
 */
package com.evvitec.resource.ui.practice.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DPracticeSelectPrintBinding
import com.evvitec.resource.model.IdNameRespVo
import com.evvitec.resource.ui.practice.BasePracticeVM

/**
 * 选择打印内容
 */
class SelectPrintModeDialog(private val onSelect: ((Int) -> Unit)?) :
    BaseDialogFragment<BasePracticeVM, DPracticeSelectPrintBinding>(
        DPracticeSelectPrintBinding::inflate
    ) {

    /**
     * Lets the fragment framework rebuild the dialog with no arguments; onSelect is then null,
     * which onCreate handles.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(onSelect: (Int) -> Unit): SelectPrintModeDialog {
            return SelectPrintModeDialog(onSelect).apply {
                val args = Bundle()
            }
        }
    }

    override val mViewModel: BasePracticeVM by viewModels()

    private lateinit var adapter: LiteAdapter<IdNameRespVo>
    private fun initAdapter() {
        adapter = requireContext().buildAdapterEx {
            register(R.layout.item_dialog_select_grade_child) { holder, vo: IdNameRespVo, position ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    // Sets a 14sp text size in code, overriding whatever size the shared item
                    // layout sets.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    it.text = vo.name
                    it.isSelected = vo.selected ?: false
                }
                itemClickListener { _, itemVO: IdNameRespVo ->
                    if (itemVO.selected ?: false) return@itemClickListener
                    // Keeps the selection exclusive: tapping id "2" makes item "1" false and item
                    // "2" true.
                    dataSet.forEach { it.selected = it.id == itemVO.id }
                    notifyDataSetChanged()
                }
            }
        }
        // Three columns, so the two options share one row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)

        binding.recyclerView.addItemDecoration(
            GridDecoration(
                context,
                0,
                16f,
                20f
            ).apply { setDrawVerticalEdges(false) }
        )

        binding.recyclerView.adapter = adapter

        val dataList = ArrayList<IdNameRespVo>()
        val itemOnly = IdNameRespVo()
        itemOnly.id = "1"
        itemOnly.name = "仅题目"
        itemOnly.selected = true
        // Item "1" starts selected, so confirming right away returns 1.
        dataList.add(0, itemOnly)

        val itemAll = IdNameRespVo()
        itemAll.id = "2"
        itemAll.name = "题目及答案"
        dataList.add(1, itemAll)

        adapter.addAll(dataList)
    }

    private fun initView() {
        binding.closeIV.onClick {
            dismiss()
        }

        // This handler reads adapter only when tapped, after initAdapter has assigned it.
        binding.commitBtn.onClick {
            // Because selection is exclusive, at most one item matches.
            val vo = adapter.dataSet.lastOrNull { it.selected == true }
            if (vo == null) {
                showToast("请选择打印的内容")
                return@onClick
            }

            // Turns the id string into the value given to the callback, for example "2" becomes 2;
            // a null id gives 1.
            val result = vo.id?.toInt() ?: 1

            onSelect?.invoke(result)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
        initAdapter()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Pins the full-width sheet to the bottom of the screen.
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }
}
