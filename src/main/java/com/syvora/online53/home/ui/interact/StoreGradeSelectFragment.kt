/*
 * A bottom-anchored dialog lets the user pick a grade and then a subject, and returns both ids and
 * labels through the callback given to newInstance. onViewCreated reads the starting selection
 * from the arguments, builds two three-column grids and asks GradeVm for data. subscribeLiveData
 * fills the grade grid from the learning periods and the subject grid from the subject response,
 * marking the items whose ids match the current selection. Tapping a grade clears the subject
 * choice and requests that grade's subjects. The confirm button passes the current values to the
 * callback and dismisses the dialog.
 */
package com.syvora.online53.home.ui.interact

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.DStoreSelectGradeBinding
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.foundation.util.showToast
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.grade.Grade
import com.milavik.wshelper.user.grade.GradeVm
import com.milavik.wshelper.user.grade.SubjectItem
import com.milavik.wshelper.user.grade.SubjectRequest

class StoreGradeSelectFragment :
    BaseDialogFragment<GradeVm, DStoreSelectGradeBinding>(DStoreSelectGradeBinding::inflate) {

    override val mViewModel: GradeVm by lazy {
        GradeVm()
    }

    /**
     * The selection fields are changed by taps in the grids and read when the confirm button is
     * pressed.
     */
    private var currentGradeId: String? = null
    private var currentSubjectId: String? = null

    private var currentGradeTxt: String? = null

    /**
     * Unlike the three fields above, this is not seeded from the arguments, so it stays empty
     * until a subject is tapped.
     */
    private var currentSubjectName:String = ""
    private var onNext: ((gradeId: String, subjectId: String, gradeTxt: String,subjectName:String) -> Unit)? = null

    companion object {
        /**
         * The callback is set directly on the instance, while the three strings go into arguments
         * under the keys that onViewCreated reads back.
         */
        fun newInstance(gradeId:String, subjectId:String, grade:String, onSelect: (gradeId: String, subjectId: String, gradeTxt: String,subjectName:String) -> Unit):StoreGradeSelectFragment{
            val fragment = StoreGradeSelectFragment()
            fragment.onNext = onSelect
            val args = Bundle()
            args.putString("gradeId", gradeId)
            args.putString("lastSubjectId", subjectId)
            args.putString("gradeName", grade)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments or a key are missing, the value is an empty string rather than null.
        currentGradeId = arguments?.getString("gradeId", "") ?: ""
        currentSubjectId = arguments?.getString("lastSubjectId", "") ?: ""
        currentGradeTxt = arguments?.getString("gradeName", "") ?: ""

        initViews()
        // The results are consumed by the gradesResult observer in subscribeLiveData.
        mViewModel.findGradeAndSubject(currentGradeId ?: "")
    }
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, a 2000 px tall screen gives a 1600 px high dialog.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    private fun initViews() {
        // 圆角
        binding.bgLayout.background =
            createShape(R.color.white.toResColor(requireContext()), 0F,
                floatArrayOf(this.dpF(10), this.dpF(10), this.dpF(10), this.dpF(10), 0F, 0F, 0F, 0F))

        binding.closeIV.onClick{
            dismissAllowingStateLoss()
        }

        // 年级列表
        gradeAdapter = requireContext().buildAdapterEx {
            register<Grade>(R.layout.item_dialog_select_grade_child) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = item.name
                    it.isSelected = item.selected
                }
            }
            // This keeps the choice single: every flag is cleared before the tapped one is set.
            // notifyDataSetChanged then redraws the whole grid so the old highlight goes away.
            itemClickListener { _, item: Grade ->
                this@buildAdapterEx.dataSet.forEach {
                    it.selected = false
                }
                item.selected = true
                currentGradeId = item.id
                currentGradeTxt = item.name

                this@buildAdapterEx.notifyDataSetChanged()
                // Only the grade id is sent; specialTypeId and subjectId are empty.
                mViewModel.findSubjectInGrade(SubjectRequest(gradeId = item.id, specialTypeId = "", subjectId = ""))

                // The old subject belongs to the previous grade. Until a new subject is tapped,
                // confirming passes an empty subject id and name.
                currentSubjectId = ""
                currentSubjectName = ""
            }
        }
        // Both grids use three columns; the decoration skips the outer edges.
        binding.gradeRv.layoutManager = GridLayoutManager(context, 3)
        binding.gradeRv.addItemDecoration(GridDecoration(context, 0, 16F, 20F).apply { drawVerticalEdges = false; drawHorizontalEdges = false })
        binding.gradeRv.adapter = gradeAdapter

        // 科目列表
        subjectAdapter = requireContext().buildAdapterEx {
            register<SubjectItem>(R.layout.item_dialog_select_grade_child) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = item.itemName
                    it.isSelected = item.selected
                }
            }
            itemClickListener { _, item: SubjectItem ->
                this@buildAdapterEx.dataSet.forEach {
                    it.selected = false
                }
                item.selected = true
                currentSubjectId = item.id
                currentSubjectName = item.itemName

                this@buildAdapterEx.notifyDataSetChanged()
            }
        }
        binding.subjectRv.layoutManager = GridLayoutManager(context, 3)
        binding.subjectRv.addItemDecoration(GridDecoration(context, 0, 16F, 20F).apply { drawVerticalEdges = false; drawHorizontalEdges = false })
        binding.subjectRv.adapter = subjectAdapter

        // 确定
        binding.sureBtn.onClick {
            // Null ids and grade text are passed as empty strings.
            onNext?.invoke(currentGradeId ?: "", currentSubjectId ?: "", currentGradeTxt?:"",currentSubjectName)
            dismissAllowingStateLoss()
        }
    }


    /**
     * These are assigned in initViews, and the observers in subscribeLiveData call them, so
     * initViews must run before any data arrives.
     */
    private lateinit var gradeAdapter: LiteAdapter<Grade>
    private lateinit var subjectAdapter: LiteAdapter<SubjectItem>



    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.gradesResult) {
            val data = ArrayList<Grade>()

            // All grades from every learning period are flattened in order. Only the one whose id
            // equals currentGradeId is set selected; other flags are left as received.
            it.learningPeriods.forEach { period ->
                period.gradeList.forEach { grade ->
                    if (grade.id == currentGradeId) {
                        grade.selected = true
                    }
                    data.add(grade)
                }
            }

            gradeAdapter.updateData(data)
        }

        observe(mViewModel.subjectResp) {
            // A null or empty list gives a toast and an empty grid, while currentSubjectId keeps
            // its value.
            if (it.subjectItems.isNullOrEmpty()) {
                showToast("没有科目数据,切换其他年级试试")
                subjectAdapter.clear()
            } else {
                // The subject whose id equals currentSubjectId is highlighted, for example the
                // lastSubjectId passed in for the starting grade.
                it.subjectItems?.forEach { item ->
                    if (item.id == currentSubjectId) {
                        item.selected = true
                    }
                }
                subjectAdapter.updateData(it.subjectItems          as List<SubjectItem>)
            }
        }

    }

}
