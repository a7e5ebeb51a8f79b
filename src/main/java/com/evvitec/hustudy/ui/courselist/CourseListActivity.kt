/*
 * Shows the chapter list for one order's course, keyed by the orderNo extra that start() puts on
 * the intent and that the view model factory receives. Every onResume reloads data:
 * courseListLiveData feeds the adapter, while courseDetailRespLiveData sets the page title,
 * initializes HuStudyService and supplies the bookId and checkInRouter that click handlers read
 * only at tap time. Chapter taps open the book at a section or open the medal page. The bottom bar
 * opens medals, check-in and the learning report, and HuStudyService calls show loading until
 * their callback returns.
 */
package com.evvitec.hustudy.ui.courselist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.hustudy.HuStudyService
import com.evvitec.hustudy.databinding.HsActivityCourseListBinding
import com.evvitec.wshelper.router.AppRouter
import router.Route

@Route(path = "/study_camp_task_list")
class CourseListActivity :
    BaseActivity<CourseListVM, HsActivityCourseListBinding>(HsActivityCourseListBinding::inflate) {

    companion object {
        /**
         * The extra key must match the one the orderNo property reads back.
         */
        fun start(context: Context, orderNo: String) {
            val intent = Intent(context, CourseListActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }

    /**
     * The factory reads orderNo lazily, on first access of mViewModel, once the intent is
     * available.
     */
    override val mViewModel: CourseListVM by viewModels {
        CourseListVM.factory(orderNo)
    }

    private val orderNo: String by lazy {
        // A missing extra or null intent gives an empty order number.
        intent?.getStringExtra("orderNo").orEmpty()
    }

    private val listAdapter: CourseListAdapter by lazy {
        // When showMedal is true the medal page opens; otherwise the book opens at the tapped
        // chapter's sectionId, using the bookId from the loaded course detail.
        CourseListAdapter { chapterInfo, showMedal ->
            if (!showMedal) {
                mViewModel.showLoading()
                mViewModel.courseDetailRespLiveData.value?.bookId?.let {
                    HuStudyService.get().openBook(it, "", chapterInfo.sectionId) { open, error ->
                        mViewModel.hideLoading()
                        if (!open) {
                            // The service's error text is shown with a suffix asking the user to
                            // contact support.
                            showToast("$error 请联系客服!")
                        }
                    }
                }
            } else {
                openMedal()
            }
        }
    }

    private fun compatView() {
        // 勋章
        binding.iBarContainer.acivMedal.onClick {
            openMedal()
        }
        // Each text label forwards its click to its icon, so label and icon share one handler.
        binding.iBarContainer.actvMedal.onClick {
            binding.iBarContainer.acivMedal.performClick()
        }
        // 打卡
        binding.iBarContainer.acivCalendar.onClick {
            // Does nothing until the detail has loaded or when it carries no checkInRouter.
            mViewModel.courseDetailRespLiveData.value?.also {
                it.checkInRouter?.let { router ->
                    AppRouter.open(this@CourseListActivity, router)
                }
            }
        }
        binding.iBarContainer.actvCalender.onClick {
            binding.iBarContainer.acivCalendar.performClick()
        }
        // 学情
        binding.iBarContainer.acivReport.onClick {
            mViewModel.showLoading()
            HuStudyService.get().openLearningReport("dyprod_000810") {
                mViewModel.hideLoading()
            }
        }
        binding.iBarContainer.actvReport.onClick {
            binding.iBarContainer.acivReport.performClick()
        }

        //底部文字大小
        val actvMedal = binding.iBarContainer.actvMedal
        val actvCalender = binding.iBarContainer.actvCalender
        val actvReport = binding.iBarContainer.actvReport

        listOf(
            actvMedal,
            actvCalender,
            actvReport
        ).forEach { it ->
            it.textSize =
                ScreenUtil.getScreenWidth(this) / binding.iBarContainer.dpF(375) * 13
        }

        //底部UI缩放
        val acivMedal = binding.iBarContainer.acivMedal
        val acivCalendar = binding.iBarContainer.acivCalendar
        val acivReport = binding.iBarContainer.acivReport

        listOf(
            acivMedal,
            acivCalendar,
            acivReport
        ).forEach { it ->

            val value = it.layoutParams as ViewGroup.MarginLayoutParams
            // Scales a 5dp margin by the same ratio. At density 3 and 1080px width this is
            // 15*1080/1125 = 14.4, truncated to 14px.
            value.leftMargin = (binding.iBarContainer.dpF(5) * ScreenUtil.getScreenWidth(this) /
                    binding.iBarContainer.dpF(375)).toInt()
            value.rightMargin = (binding.iBarContainer.dpF(5) * ScreenUtil.getScreenWidth(this) /
                    binding.iBarContainer.dpF(375)).toInt()
            // Reassigning layoutParams makes the view apply the changed margins.
            it.layoutParams = value
        }
    }

    private fun initListener() {
        //chapter 列表
        observe(mViewModel.courseListLiveData) {
            listAdapter.submitList(it)
        }
        //课程信息
        observe(mViewModel.courseDetailRespLiveData) {
            binding.toolbar.setPageName(it.name)
            // Runs again on each detail emission, so every reload in onResume calls init again.
            HuStudyService.get().init(application, it.openUserId)
        }
    }

    override fun initPage() {
        // 状态栏透明
        StatusBarUtil.translucentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        StatusBarUtil.setNavigationBarLightMode(this, false)
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FF65D6F5"))
        // the placeholder view takes the status bar's height
        binding.sStatusBarHolder.updateLayoutParams {
            // The placeholder matches the status bar height, because the translucent bar lets
            // content draw beneath it.
            height = StatusBarUtil.getStatusBarHeight()
        }
        // The adapter is attached before the observers are registered.
        binding.rvList.adapter = listAdapter
        compatView()
        initListener()
    }

    private fun openMedal() {
        // Does nothing until the course detail has loaded.
        val bookId = mViewModel.courseDetailRespLiveData.value?.bookId ?: return
        mViewModel.showLoading()
        HuStudyService.get().openMedalPage(bookId) {
            mViewModel.hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the page returns to the foreground, including after the book, medal or
        // report pages close.
        mViewModel.loadData()
    }
}
