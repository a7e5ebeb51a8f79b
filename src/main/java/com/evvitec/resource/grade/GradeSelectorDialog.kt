/*
 * Shows a bottom-anchored dialog with a grid of grades and reports the chosen grade to a listener.
 * Flags stored in the arguments by newInstance are read lazily and passed to the view model
 * factory. Tapping a grade records it locally and forwards it to the view model. The next button
 * asks the view model to confirm, and an upUserInfo emission then dismisses the dialog and
 * notifies the listener. If no grade was tapped, destroying the dialog reports null instead.
 */
package com.evvitec.resource.grade

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showContentWithLimit
import com.evvitec.resource.databinding.ResourceDialogGradeSelectorBinding

class GradeSelectorDialog :
    BaseDialogFragment<GradeSelectorVM, ResourceDialogGradeSelectorBinding>(
        ResourceDialogGradeSelectorBinding::inflate
    ) {
    /**
     * Set only by the adapter's click callback; it stays null until the user taps a grade, which
     * is what onDestroy checks.
     */
    private var currentSelectGrade: GradeAdapter.ItemData.Selector? = null
    var listener: IGradeSelectorListener? = null

    private val isGuide: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isGuide") ?: false
    }

    private val showCity: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("showCity") ?: false
    }

    private val showSemester: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("showSemester") ?: false
    }

    private val selectCase: SelectCase by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable("selectCase") as? SelectCase ?: SelectCase.NORMAL
    }

    /**
     * The factory reads argument-backed flags, so arguments must be set before the view model is
     * first touched, as newInstance does.
     */
    override val mViewModel: GradeSelectorVM by viewModels {
        GradeSelectorVM.factory(isGuide, showSemester, selectCase)
    }

    /**
     * Dismisses first; in guide mode the city selector callback fires before the grade callback,
     * and the elvis return skips the grade callback when nothing was tapped.
     */
    private fun refreshUserInfoAndDismiss() {
        dismissAllowingStateLoss()
        if (isGuide) {
            listener?.onShowCitySelectorDialog()
        }
        listener?.onGradeChanged(currentSelectGrade ?: return)
    }

    private val gradeAdapter: GradeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GradeAdapter {
            currentSelectGrade = it
            mViewModel.selectedItem(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing without a tap, or confirming with nothing tapped, reaches here with a null grade
        // and reports null; a tapped grade was already reported in refreshUserInfoAndDismiss.
        if (currentSelectGrade == null) listener?.onGradeChanged(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Grade cells take one of the three columns; every other view type spans
                        // all three, filling a whole row.
                        override fun getSpanSize(position: Int): Int {
                            return if (gradeAdapter.getItemViewType(position) == GradeAdapter.ItemType.Grade.ordinal) {
                                1
                            } else 3
                        }
                    }
            }
        binding.rvGradeList.layoutManager = gridLayoutManager
        binding.rvGradeList.adapter = gradeAdapter
        binding.closeIV.onClick {
            dismissAllowingStateLoss()
        }
        binding.actvCity.apply {
            if (showCity) {
                isVisible = true
                val currentCity = mViewModel.getUserCity()
                // Shortens the city text with a limit of 4; if that yields nothing, a fixed
                // fallback text is shown instead.
                val showText: CharSequence = currentCity.showContentWithLimit(4)
                text = if (showText.isEmpty()) "暂无定位信息" else showText
                onClick {
                    dismissAllowingStateLoss()
                    listener?.onShowCitySelectorDialog()
                }
            } else {
                isGone = true
            }
        }
        binding.actvNextBtn.text = if (isGuide) "下一步" else "确认"
        binding.actvNextBtn.onClick {
            // Called with no item; the outcome comes back through upUserInfo, observed in
            // subscribeLiveData.
            mViewModel.selectedItem()
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is a share of the screen: on a 2000 px screen this gives 1524 px, or 1640 px when
        // the semester is shown.
        var rate = 0.762f
        if (showSemester) {
            rate = 0.82f
        }
        windowParams.height = (ScreenUtils.getScreenHeight() * rate).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.findGradeResponse) {
            gradeAdapter.submitList(it)
        }
        observe(mViewModel.upUserInfo) {
            refreshUserInfoAndDismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            isGuide: Boolean = false,
            showCity: Boolean = false,
            showSemester: Boolean = false,
            selectCase: SelectCase = SelectCase.NORMAL,
        ): GradeSelectorDialog {
            val bundle = Bundle()
            val dialog = GradeSelectorDialog()
            bundle.putBoolean("isGuide", isGuide)
            bundle.putBoolean("showCity", showCity)
            bundle.putBoolean("showSemester", showSemester)
            // Enums are Serializable, so the case travels in the bundle and is cast back,
            // defaulting to NORMAL.
            bundle.putSerializable("selectCase", selectCase)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface IGradeSelectorListener {
        fun onGradeChanged(it: GradeAdapter.ItemData.Selector?)
        fun onShowCitySelectorDialog()
    }

    enum class SelectCase {
        NORMAL, SYNC_PRACTICE
    }
}
