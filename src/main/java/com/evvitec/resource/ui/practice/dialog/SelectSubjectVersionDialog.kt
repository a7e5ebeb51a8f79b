/*
 * Shows a bottom-anchored dialog for choosing one child item under a given subject.
 * `onViewCreated` puts the grade and subject ids from the arguments into the view model, builds
 * the views and the adapter, then asks the view model to search. When the results arrive, the
 * observer finds the subject whose id matches, fills a three-column grid with its children and
 * shows the subject's name. The grid lets only one item be selected at a time, and the commit
 * button passes that item, or null, to the callback.
 */
package com.evvitec.resource.ui.practice.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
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
import com.evvitec.resource.databinding.DPracticeSelectSubjectVersionBinding
import com.evvitec.resource.model.SearchItemRespVO
import com.evvitec.resource.ui.practice.BasePracticeVM

class SelectSubjectVersionDialog(private val onSelect: ((SearchItemRespVO?) -> Unit)?) :
    BaseDialogFragment<BasePracticeVM, DPracticeSelectSubjectVersionBinding>(
        DPracticeSelectSubjectVersionBinding::inflate
    ) {

    /**
     * Gives a null callback, so `onCreate` closes such an instance at once.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    companion object {
        const val PARAM_GRADE_ID = "gradeId"
        const val PARAM_SUBJECT_ID = "subjectId"

        /**
         * The ids go into the arguments bundle, while the callback is kept only by the
         * constructor.
         */
        fun newInstance(
            gradeId: String,
            subjectId: String,
            onSelect: (SearchItemRespVO?) -> Unit
        ): SelectSubjectVersionDialog = SelectSubjectVersionDialog(onSelect).apply {
            arguments = Bundle().apply {
                putString(PARAM_GRADE_ID, gradeId)
                putString(PARAM_SUBJECT_ID, subjectId)
            }
        }
    }

    override val mViewModel: BasePracticeVM by viewModels()

    /**
     * Set in `initRV`, then read by the commit button and by the search-result observer.
     */
    private lateinit var gradeAdapter: LiteAdapter<SearchItemRespVO>

    private fun initRV() {
        gradeAdapter = buildAdapterEx<SearchItemRespVO>(requireContext()) {
            register(R.layout.item_dialog_select_grade_child) { holder, bean, _ ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    it.text = bean.name
                    // A `selected` value of 1 marks the chosen item, and any other value counts as
                    // not chosen.
                    it.isSelected = bean.selected == 1
                }
            }
            // Tapping the item that is already selected does nothing, so a selection can be
            // changed but not cleared.
            itemClickListener { _, bean ->
                if (bean.selected != 1) {
                    // Example: with A selected and B not, tapping B sets A to 0 and B to 1. Items
                    // sharing B's id would all become 1.
                    dataSet.forEach { it.selected = if (it.id == bean.id) 1 else 0 }
                    notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)

        binding.recyclerView.addItemDecoration(
            GridDecoration(context, 0, 16f, 20f).apply { setDrawVerticalEdges(false) }
        )

        binding.recyclerView.adapter = gradeAdapter
    }

    private fun initView() {
        // The first four radii are 10dp and the last four are zero.
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(
                this.dpF(10),
                this.dpF(10),
                this.dpF(10),
                this.dpF(10),
                0f,
                0f,
                0f,
                0f
            )
        )

        binding.closeIV.onClick { dismiss() }
        binding.commitBtn.onClick {
            // Takes the last selected item, so if none is selected the callback still runs, with
            // null.
            onSelect?.invoke(gradeAdapter.dataSet.lastOrNull { it.selected == 1 })
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments become empty strings, so these values are never null.
        mViewModel.userGradeId.value = (arguments?.getString(PARAM_GRADE_ID) ?: "")
        mViewModel.subjectId.value = (arguments?.getString(PARAM_SUBJECT_ID) ?: "")

        initView()
        initRV()

        // Runs after `initRV`, because the observer writes into `gradeAdapter`.
        mViewModel.searchItem()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Fills the screen width, sizes to its content and sits at the bottom.
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // The subject is matched by id against `subjectId`, and the last match wins. If nothing
        // matches, the grid and the label stay unchanged.
        observe(mViewModel.searchItemResp) { list ->
            list!!.lastOrNull { it.id == mViewModel.subjectId.value }?.let { currentBean ->
                gradeAdapter.addAll(currentBean.children?.toList() ?: listOf())
                gradeAdapter.notifyDataSetChanged()

                binding.versionLabel.text = currentBean.name.toString()
            }
        }
    }

}
