/*
 * A dialog anchored to the bottom of the screen shows grades in a three-column grid and passes the
 * chosen grade back through onSelect. onViewCreated builds the views and the adapter, then asks
 * the view model to load data for the grade id passed in. The practiceHomeConfig observer flags
 * the user's current grade and fills the adapter. Item clicks move the selected flag, and commit
 * hands over the flagged item. The observer reads gradeAdapter, a lateinit, so initRV must have
 * run before it delivers data.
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
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DPracticeSelectGradeBinding
import com.evvitec.resource.model.GradeRespVO
import com.evvitec.resource.ui.practice.BasePracticeVM

class SelectGradeDialog(
    private val onSelect: ((GradeRespVO?) -> Unit)?
) : BaseDialogFragment<BasePracticeVM, DPracticeSelectGradeBinding>(
    DPracticeSelectGradeBinding::inflate
) {

    /**
     * Gives the fragment a no-argument constructor; it leaves onSelect null, which onCreate treats
     * as a reason to close.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    override val mViewModel by viewModels<BasePracticeVM>()

    private lateinit var gradeAdapter: LiteAdapter<GradeRespVO>

    private fun initRV() {
        gradeAdapter = requireContext().buildAdapterEx {
            register(R.layout.item_dialog_select_grade_child) { itemViewHolder, vo: GradeRespVO, _ ->
                itemViewHolder.doAction(R.id.nameTV) { view: WsShapeTextView ->
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    view.text = vo.newGradeName
                    view.isSelected = vo.selected
                }
            }
            itemClickListener { _, vo ->
                if (vo.selected) {
                    return@itemClickListener
                }
                // Every item's flag is rewritten by id equality. For example, if "1" was selected
                // and "3" is tapped, "1" is cleared and "3" is set, so one id stays selected.
                dataSet.forEach {
                    it.selected = it.gradeId == vo.gradeId

                }
                notifyDataSetChanged()
            }
        }

        binding.gradeRv.layoutManager = GridLayoutManager(context, 3)
        binding.gradeRv.addItemDecoration(
            GridDecoration(
                context,
                0,
                16f,
                20f
            ).apply {
                setSkipDraw(false)
            }
        )
        binding.gradeRv.adapter = gradeAdapter
    }

    private fun initView() {

        val radius = dpF(10).toFloat()
        // 上面圆角
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        )


        binding.closeIV.onClick {
            dismiss()
        }

        binding.commitBtn.onClick {
            // findLast returns the last flagged item, or null if nothing is flagged, for instance
            // when the user's grade is not in the list and nothing was tapped.
            val currentGrade = gradeAdapter.dataSet.findLast { it.selected }
            onSelect?.invoke(currentGrade)
            dismiss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the empty string is passed on to changeGrade unchanged.
        val gradeId = arguments?.getString(PARAM_GRADE_ID) ?: ""
        initView()
        initRV()
        mViewModel.changeGrade(gradeId)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.practiceHomeConfig) { vo ->
            vo.gradeList.forEach {
                // Matches against the view model's userGradeId rather than the gradeId argument,
                // and flags are set before the items reach the adapter, so the first draw already
                // shows the selection.
                if (it.gradeId == mViewModel.userGradeId.value) {
                    it.selected = true
                }
            }
            gradeAdapter.addAll(vo.gradeList)
            gradeAdapter.notifyDataSetChanged()
        }

    }

    companion object {

        const val PARAM_GRADE_ID = "gradeId"

        /**
         * Only gradeId goes into the arguments Bundle. The callback lives in a field and is lost
         * on re-creation, which is why the no-argument path closes.
         */
        fun newInstance(gradeId: String, onSelect: (GradeRespVO?) -> Unit): SelectGradeDialog {
            return SelectGradeDialog(onSelect).apply {
                arguments = Bundle().apply {
                    putString(PARAM_GRADE_ID, gradeId)
                }
            }
        }

    }

}
