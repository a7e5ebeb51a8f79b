/*
 * Shows a dialog along the bottom of the screen with subjects in a three-column grid, and hands
 * the tapped subject back to the caller. createInstance puts the caller's filter in the arguments.
 * onViewCreated reads it, keeps its subjectId as the current choice, blanks that id on the filter,
 * builds the grid and asks the view model to load subjects with it. The list observer either shows
 * the empty view or marks the remembered subject and fills the adapter. A tap marks the item,
 * passes it to onSelect and closes the dialog.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.DSearchTopicSubjectBinding
import com.syvora.online53.home.entity.TopicConditionReq
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.DpConverter
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.grade.SubjectItem

/**
 * The selection callback is a constructor field, not an argument (so a re-created dialog closes);
 * createInstance is what also supplies the "condition" argument.
 */
class TopicConditionSubject(private val onSelect: ((SubjectItem) -> Unit)?) :
    BaseDialogFragment<TopicConditionViewModel, DSearchTopicSubjectBinding>(
        DSearchTopicSubjectBinding::inflate
    ) {

    /**
     * No-argument form for the framework; it leaves onSelect null, so onCreate closes the dialog.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to, so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Pairs the callback with the filter, stored under "condition", the key onViewCreated
         * reads back.
         */
        fun createInstance(
            condition: TopicConditionReq,
            onSelect: (SubjectItem) -> Unit
        ): TopicConditionSubject {
            return TopicConditionSubject(onSelect).apply {
                arguments = Bundle().apply {
                    putSerializable("condition", condition)
                }
            }
        }
    }

    override val mViewModel: TopicConditionViewModel by viewModels()
    private lateinit var condition: TopicConditionReq
    private lateinit var adapter: LiteAdapterEx<SubjectItem>
    private var currentSubjectId = ""
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 55% of the screen, e.g. a 2000 px screen gives 1100 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.subjectList) {
            // Clearing the adapter keeps subjects from an earlier load from staying behind the
            // empty view.
            if (it.isEmpty()) {
                binding.emptyView.visible()
                binding.contentRv.gone()
                adapter.clear()
            } else {
                binding.emptyView.gone()
                binding.contentRv.visible()
                // Mark the subject that was chosen before the dialog opened
                it.forEach { item ->
                    if (item.id == currentSubjectId) {
                        item.selected = true
                    }
                }
                adapter.updateData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on the "condition" argument that createInstance sets.
        condition = arguments?.getSerializable("condition") as TopicConditionReq
        currentSubjectId = condition.subjectId
        // The old id lives on in currentSubjectId for marking, while the filter sent to
        // loadSubjects has it blanked.
        condition.subjectId = ""
        binding.titleTV.text = "请选择科目"
        // r is 10 dp in pixels and fills the first four of the eight corner radii; the other four
        // are zero.
        val r = requireContext().dpF(10)
        binding.bgLayout.background = createShape(
            DpConverter.getColor(R.color.white, requireContext()),
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        )
        binding.closeIV.throttleClick {
            dismiss()
        }
        adapter = requireContext().buildAdapterEx {
            // Each cell is styled by TopicConditionSubjectItemStyle, which needs the item layout's
            // root view to be a CheckedTextView.
            register<SubjectItem>(R.layout.item_dialog_select_grade_child) { holder, item, _ ->
                TopicConditionSubjectItemStyle(this@TopicConditionSubject, item).invoke(holder.itemView as CheckedTextView)
            }
            // The callback runs before dismiss, so the caller gets the item while the dialog is
            // still open.
            itemClickListener { position, item ->
                item.selected = true
                notifyItemChanged(position)
                onSelect?.invoke(item)
                dismiss()
            }
        }
        // Three subjects per row, e.g. seven subjects fill two full rows and one cell of a third.
        binding.contentRv.layoutManager = GridLayoutManager(context, 3)
        binding.contentRv.addItemDecoration(GridDecoration(context, 0, 16f, 20f).apply {
            drawVerticalEdges = false; drawHorizontalEdges = false
        })
        binding.contentRv.adapter = adapter
        // Loading starts last, once the adapter is attached to the grid.
        mViewModel.loadSubjects(condition)
    }
}
