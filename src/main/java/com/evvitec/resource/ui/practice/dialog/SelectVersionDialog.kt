/*
 * Shows a bottom sheet where the user picks one child in each group returned by a search for a
 * grade, then submits those picks as a version change. The grade id comes in through the arguments
 * and is put into the view model's userGradeId before searchItem runs. The search result fills an
 * outer list, and each row holds a three-column grid of that group's children. The selection is
 * kept in each child's selected field, which the grid clicks write and the submit handler reads
 * back. When changeVersionRet emits, the opener's callback runs and the dialog closes.
 */
package com.evvitec.resource.ui.practice.dialog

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
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DPracticeSelectVersionBinding
import com.evvitec.resource.model.SearchItemRespVO
import com.evvitec.resource.model.Version
import com.evvitec.resource.ui.practice.BasePracticeVM

/**
 * onSelect is null only through the no-argument constructor, which the fragment framework calls
 * when it restores the dialog.
 */
class SelectVersionDialog(private val onSelect: (() -> Unit)?) :
    BaseDialogFragment<BasePracticeVM, DPracticeSelectVersionBinding>(DPracticeSelectVersionBinding::inflate) {

    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to reload the opener's plan (no Bundle
        // holds a lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    companion object {
        const val PARAM_GRADE_ID = "gradeId"
        /**
         * gradeId is stored as a Serializable, and onViewCreated reads it back with getString;
         * this works because the value stored is a String.
         */
        fun newInstance(
            gradeId: String, onSelect: () -> Unit
        ): SelectVersionDialog {
            return SelectVersionDialog(onSelect).apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_GRADE_ID, gradeId)
                }
            }
        }
    }

    /**
     * viewModels() scopes the view model to this dialog, so its search and change results are
     * separate from the opener's.
     */
    override val mViewModel: BasePracticeVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        // A missing argument becomes an empty id; the submit handler later reads this same value
        // back for changeVersion.
        mViewModel.userGradeId.value = arguments?.getString(PARAM_GRADE_ID) ?: ""
        mViewModel.searchItem()
    }

    private lateinit var versionAdapter: LiteAdapter<SearchItemRespVO>

    private fun initAdapter() {
        versionAdapter = buildAdapterEx(requireContext()) {
            // Each bind builds a new child adapter, but toList copies only the list, not the child
            // objects. Selection flags written by clicks therefore stay on the shared items,
            // survive rebinding, and are what the submit handler reads.
            register(R.layout.item_practice_select_version_item) { holder, item: SearchItemRespVO, position ->
                holder.setText(R.id.versionLabel, item.name.toString())
                val gradeAdapter = buildAdapterEx(requireContext()) {
                    register(R.layout.item_dialog_select_grade_child) { holder, item: SearchItemRespVO, position ->
                        holder.doAction<WsShapeTextView>(R.id.nameTV) {
                            it.apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                text = item.name
                                isSelected = item.selected == 1
                            }
                        }
                        // Single selection: clicking an unselected child selects only that one
                        itemClickListener { pos, item ->
                            if (item.selected != 1) {
                                // Rewrites every child in this group, so at most one stays
                                // selected. For example, with A selected and B not, a click on B
                                // sets A to 0 and B to 1.
                                dataSet.forEach { vo ->
                                    vo.selected = if (vo.id == item.id) 1 else 0
                                }
                                this.notifyDataSetChanged()
                            }
                        }
                    }
                }
                holder.findById<RecyclerView>(R.id.childRecycleView)?.apply {
                    this.layoutManager = GridLayoutManager(this@SelectVersionDialog.context, 3)
                    val decoration = GridDecoration(this@SelectVersionDialog.context, 0, 16f, 20f)
                    decoration.setSkipDraw(false)
                    // Rows are recycled, so a reused child list may already carry a decoration;
                    // the guard stops the spacing from stacking on each bind.
                    if (itemDecorationCount == 0) addItemDecoration(decoration)
                    adapter = gradeAdapter
                }
                gradeAdapter.addAll(item.children?.toList() ?: listOf())
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            val decoration = GridDecoration(this@SelectVersionDialog.context, 0, 16f, 20f)
            decoration.setSkipDraw(false)
            addItemDecoration(decoration)
        }
        binding.recyclerView.adapter = versionAdapter
    }

    private fun initView() {
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()), cornerRadii = floatArrayOf(
                dpF(10), dpF(10), dpF(10), dpF(10),
                0f, 0f, 0f, 0f
            )
        )
        binding.closeIV.onClick {
            dismiss()
        }
        binding.commitBtn.onClick {
            // Every group needs one selected child; the last selected one counts
            val versions = mutableListOf<Version>()
            versionAdapter.dataSet.forEach getSelectedVersions@{ subject ->
                val versionId = subject.id ?: ""
                // If several children are flagged, findLast picks the last one. A group with none
                // is skipped, so versions ends up shorter than the groups: with three groups and
                // one unpicked, the count is 2 against 3 and the toast shows.
                val selectedBook = subject.children?.findLast { book ->
                    book.selected == 1
                } ?: return@getSelectedVersions
                // Each Version pairs the chosen child's id with its group's id, and a missing id
                // becomes an empty string.
                versions.add(Version(selectedBook.id ?: "", versionId))
            }
            if (versions.size == versionAdapter.dataSet.size) {
                mViewModel.changeVersion(mViewModel.userGradeId.value ?: "", versions)
            } else {
                "请选择版本".showToast()
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchItemResp) {
            // Clearing first means a repeated search replaces the list rather than adding to it.
            versionAdapter.clear()
            versionAdapter.addAll(it!!)
            versionAdapter.notifyDataSetChanged()
        }
        observe(mViewModel.changeVersionRet) {
            // Any emission counts as success here; the value itself is never read.
            onSelect?.invoke()
            dismiss()
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is 58% of the screen, so a 2000 px screen gives 1160 px. Only the first four
        // corner radii set in initView are nonzero, to match this bottom anchoring.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.58).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }
}
