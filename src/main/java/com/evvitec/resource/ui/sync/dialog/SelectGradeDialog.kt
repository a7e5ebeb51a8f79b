/*
 * Shows a bottom-anchored dialog where the user picks a grade and a semester, then writes the
 * choice into UserPrefs. The current grade and semester ids travel in the fragment arguments into
 * the view model. Each emission of the view model's searchItemRespData rebuilds an outer list, and
 * each outer row binds its own three-column single-choice list. On commit, the last flagged child
 * of outer rows 0 and 1 is saved, and onSelect runs only when either saved id changed.
 * versionAdapter is lateinit, so initAdapter must have run before the observer receives data.
 */
package com.evvitec.resource.ui.sync.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DSyncPracticeSelectGradeBinding
import com.evvitec.resource.model.SearchItemRespVO
import com.evvitec.resource.model.toSearchItemRespVO
import com.evvitec.resource.ui.sync.BaseSyncPracticeVM
import com.evvitec.wshelper.router.UserPrefs

/**
 * onSelect is supplied only through newInstance; the no-argument constructor leaves it null.
 */
class SelectGradeDialog(
    private val onSelect: (() -> Unit)?
) : BaseDialogFragment<BaseSyncPracticeVM, DSyncPracticeSelectGradeBinding>(DSyncPracticeSelectGradeBinding::inflate) {

    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to refresh the opener's page (no Bundle
        // holds a lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    override val mViewModel: BaseSyncPracticeVM by viewModels()
    /**
     * Assigned once in initAdapter and replaced by nothing else; every later use reads this same
     * adapter.
     */
    private lateinit var versionAdapter: LiteAdapter<SearchItemRespVO>

    private fun initAdapter() {
        versionAdapter = requireContext().buildAdapterEx {
            // Each bind of an outer row builds a fresh child adapter, so inner selection state
            // lives only in the SearchItemRespVO children themselves.
            register(R.layout.item_sync_practice_select_grade_item) { holder, item: SearchItemRespVO, pos ->
                holder.setText(R.id.versionLabel, item.name.toString())
                val childAdapter = requireContext().buildAdapterEx<SearchItemRespVO> {
                    register(R.layout.item_dialog_select_grade_child) { holder, child: SearchItemRespVO, pos ->
                        holder.doAction<WsShapeTextView>(R.id.nameTV) {
                            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                            it.text = child.name
                            // Only the value 1 counts as selected; any other value draws the item
                            // unselected.
                            it.isSelected = child.selected == 1
                        }
                        // Single choice within this child list
                        itemClickListener { _, clickedItem: SearchItemRespVO ->
                            if (clickedItem.selected != 1) {
                                // Clicking an item that is already selected does nothing, so a
                                // group's choice can be moved but never cleared. Example: with ids
                                // A, B, C and B selected, clicking C leaves A=0, B=0, C=1.
                                dataSet.forEach {
                                    it.selected = if (it.id == clickedItem.id) 1 else 0
                                }
                                notifyDataSetChanged()
                            }
                        }
                    }
                }.apply {
                    // If the row layout has no childRecycleView, the child adapter is built but
                    // never attached.
                    holder.findById<RecyclerView>(R.id.childRecycleView)?.run {
                        layoutManager = GridLayoutManager(this@SelectGradeDialog.context, 3)
                        // Outer rows are recycled, so the decoration is added only on the first
                        // bind; adding it on every bind would stack the spacing.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(GridDecoration(this@SelectGradeDialog.context, 0, 16F, 20F).apply {
                                setSkipDraw(false)
                            })
                        }
                        adapter = this@apply
                    }
                }
                // Null children give an empty inner list.
                childAdapter.addAll(item.children?.toList() ?: listOf())
            }
        }
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Added unconditionally because initAdapter runs once per created view.
            recyclerView.addItemDecoration(GridDecoration(context, 0, 16F, 20F).apply {
                setSkipDraw(false)
            })
            recyclerView.adapter = versionAdapter
        }
    }

    private fun initView() {
        binding.run {
            // Only the first four radii are 10dp and the last four are zero, matching a sheet
            // pinned to the bottom.
            bgLayout.background = createShape(
                R.color.white.toResColor(requireContext()),
                cornerRadii = floatArrayOf(
                    this@SelectGradeDialog.dpF(10),
                    this@SelectGradeDialog.dpF(10),
                    this@SelectGradeDialog.dpF(10),
                    this@SelectGradeDialog.dpF(10),
                    0F, 0F, 0F, 0F
                )
            )
            closeIV.onClick {
                dismiss()
            }
            commitBtn.onClick {
                var needUpdate = false
                //找到选中的
                val selectedGradeItem = versionAdapter.getItem(0)?.children?.lastOrNull {
                    it.selected == 1
                }
                if (selectedGradeItem != null) {
                    // A changed id marks needUpdate; the name is saved either way.
                    if (UserPrefs.getUserInstance().gradeId.contentEquals(selectedGradeItem.id).not()) {
                        needUpdate = true
                    }
                    UserPrefs.getUserInstance().saveGrade(selectedGradeItem.name, true)
                    UserPrefs.getUserInstance().gradeId = selectedGradeItem.id
                }
                val selectedSemesterItem = versionAdapter.getItem(1)?.children?.lastOrNull {
                    it.selected == 1
                }
                if (selectedSemesterItem != null) {
                    if (UserPrefs.getUserInstance().semesterId.contentEquals(selectedSemesterItem.id).not()) {
                        needUpdate = true
                    }
                    UserPrefs.getUserInstance().semesterId = selectedSemesterItem.id
                    UserPrefs.getUserInstance().semesterName = selectedSemesterItem.name
                    UserPrefs.getUserInstance().semesterShortName = selectedSemesterItem.shortName
                }
                // The dialog closes whether or not anything changed; the opener is refreshed only
                // on a real change.
                if (needUpdate) {
                    onSelect?.invoke()
                }
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        //初始化数据
        mViewModel.userGradeId.value = arguments?.getString(PARAM_GRADE_ID) ?: ""
        mViewModel.userSemesterId.value = arguments?.getString(PARAM_SEMESTER_ID) ?: ""
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet as tall as its
        // content.
        windowParams.width = -1
        windowParams.height = -2
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchItemRespData) {
            // The whole outer list is replaced on each emission, so inner selections made before
            // that are dropped in favour of the flags in the new data.
            versionAdapter.clear()
            versionAdapter.addAll(it!!.toSearchItemRespVO())
            versionAdapter.notifyDataSetChanged()
        }
    }

    companion object {

        const val PARAM_GRADE_ID = "gradeId"
        const val PARAM_SEMESTER_ID = "semesterId"

        /**
         * The ids go into the Bundle so they survive recreation, but the lambda is held only by
         * the constructor.
         */
        fun newInstance(gradeId: String, semesterId: String, onSelect: () -> Unit): SelectGradeDialog {
            val fragment = SelectGradeDialog(onSelect)
            val bundle = Bundle()
            bundle.putSerializable(PARAM_GRADE_ID, gradeId)
            bundle.putSerializable(PARAM_SEMESTER_ID, semesterId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
