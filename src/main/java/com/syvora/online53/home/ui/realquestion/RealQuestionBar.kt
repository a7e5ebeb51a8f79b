/*
 * A ConstraintLayout bar that shows a learning-period title, the current grade and city, and a
 * consecutive check-in count. Its click handlers are wired once at construction. The grade and
 * city text is re-read whenever the bar attaches to a window or refreshData is called. Tapping
 * grade or city opens a grade selector on the top activity, and that dialog can open a city
 * selector. The host supplies the check-in count and jump target through setCheckInNum; tapping
 * the count goes through a login check first.
 */
package com.syvora.online53.home.ui.realquestion

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.syvora.online53.databinding.AppViewQuestionBarBinding
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showContentWithLimit
import com.evvitec.resource.city.CitySelectorDialog
import com.evvitec.resource.grade.GradeAdapter
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.ui.checkrecord.CheckRecordActivity

/**
 * 真题练习分栏
 */
class RealQuestionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The two-argument inflate puts the layout's views directly inside this bar.
     */
    private val binding = AppViewQuestionBarBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Looked up once per bar instance.
     */
    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")

    init {
        initView()
    }

    private fun initView() {
        binding.run {
            // The non-null assertion throws if the bundled font cannot be loaded.
            avtvLearnPeriod.typeface = ResourcesCompat.getFont(context, R.font.common_style_dou_yin_sans_bold)!!
            actvGrade.onClick {
                // The top activity on the stack is used, not this view's context; if it is not a
                // FragmentActivity, the tap does nothing.
                val activity: Activity? = ActivityStackUtils.getTopActivity()
                (activity as? FragmentActivity)?.run {
                    val fragment = GradeSelectorDialog.newInstance(false, true, false)
                    fragment.listener = (object : GradeSelectorDialog.IGradeSelectorListener {
                        override fun onShowCitySelectorDialog() {
                            // The top activity is looked up again when the dialog asks, so the
                            // city dialog opens on whichever activity is on top at that moment.
                            val topActivity: Activity? = ActivityStackUtils.getTopActivity()
                            (topActivity as? FragmentActivity)?.run {
                                val fragment = CitySelectorDialog.newInstance()
                                fragment.show(supportFragmentManager, "CitySelectorDialog")
                            }
                        }

                        // Grade changes are ignored here; the label updates only on the next
                        // refreshData or reattach.
                        override fun onGradeChanged(selector: GradeAdapter.ItemData.Selector?) {

                        }
                    })
                    fragment.show(supportFragmentManager, "GradeSelectorDialog")
                }
            }
            actvCity.onClick {
                // A city tap reuses the grade label's click handling.
                binding.actvGrade.performClick()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing on every attach shows changes made while the bar was detached.
        refreshData()
    }

    fun refreshData() {
        // Fallback order is the logged-in user's grade, then the stored user's grade, then the
        // home default grade name.
        var gradeName = userService.loginUser.grade
        if (gradeName.isNullOrEmpty()) gradeName = UserPrefs.getUserInstance().grade

        if (gradeName.isNullOrEmpty()) gradeName = UserPrefs.getUserInstance().homeGlobalDefaultGradeName

        binding.actvGrade.text = gradeName
        // Unlike grade, city has no fallback.
        binding.actvCity.text = userService.loginUser.city.showContentWithLimit(4)
    }

    fun setCheckInNum(num: Int, jump: String?) {
        // For example, num 7 gives "连续打卡7天".
        binding.actvCheckInfo.text = "连续打卡${num}天"
        // Each call replaces the listener, so the latest jump value is used.
        binding.actvCheckInfo.onClick {
            userService.runAfterLogin(object : UserService.LoggedInCall {
                // Already logged in: an empty jump opens the clock-in record path.
                override fun hadLoggedIn(user: UserEntity) {
                    if (jump.isNullOrEmpty()) {
                        AppRouter.openPath(context, "/mine_clock_in_record")
                    } else {
                        AppRouter.open(context, jump)
                    }
                }
            }, object : UserService.Callback {
                // After a successful login, an empty jump starts CheckRecordActivity directly.
                override fun onSuccess(user: UserEntity) {
                    if (jump.isNullOrEmpty()) {
                        CheckRecordActivity.start(context)
                    } else {
                        AppRouter.open(context, jump)
                    }
                }

                override fun onCancel() {

                }
            })
        }
    }

    fun setPeriodTitle(period: String) {
        binding.avtvLearnPeriod.text = period
    }

}
