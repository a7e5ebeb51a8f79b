/*
 * Shows a screen of study camps: a full-width header image sits behind a bottom sheet that holds
 * the list, and two buttons open the user's courses or the medal page after login. The view
 * model's response drives the screen. Observing it loads the header image, sizes the sheet's peek
 * height from that image, fills the list and initialises the study service with the user id. The
 * list reloads on every resume, and the medal page opens only when the last response marks the
 * user as a study user.
 */
package com.evvitec.hustudy.ui.list

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.util.StatusBarUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.showToast
import com.evvitec.hustudy.HuStudyService
import com.evvitec.hustudy.databinding.HsActivityStudyListBinding
import com.evvitec.hustudy.ui.mine.MineCourseActivity
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import router.Route

@Route(path = "/study_camp_list")
class StudyListActivity :
    BaseActivity<StudyListVM, HsActivityStudyListBinding>(HsActivityStudyListBinding::inflate) {
    override val mViewModel: StudyListVM by viewModels()
    private val studyListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StudyCampAdapter()
    }

    override fun initPage() = binding.run {
        StatusBarUtil.setTransparent(this@StudyListActivity)
        StatusBarUtil.setLightMode(this@StudyListActivity, true)
        // The status bar is made transparent with dark icons, so this placeholder is given the
        // status bar's height to keep the content below it.
        vStatusBarHolder.apply {
            layoutParams = layoutParams.apply {
                height = StatusBarUtil.getStatusBarHeight()
            }
        }
        rvList.adapter = studyListAdapter

        // The sheet's top corners are flattened while it is fully expanded and set back to 20dp on
        // the next state change, so the rounded top only shows while the sheet does not fill the
        // screen.
        BottomSheetBehavior.from(sflStatusLayout).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && !removeCorners) {
                        wsvListBg.mHelper.updateCorners(
                            0f,
                            0f
                        )
                        removeCorners = true
                    } else if (removeCorners) {
                        wsvListBg.mHelper.updateCorners(
                            this@run.dpF(20),
                            this@run.dpF(20)
                        )
                        removeCorners = false
                    }
                }

                // Tracks whether the corners are flattened, so each callback only updates them on
                // a switch between expanded and any other state.
                private var removeCorners = false
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

        // runAfterLogin takes one callback for a user who is already logged in and one for a login
        // that succeeds; both open the same page, and a cancelled login does nothing.
        wstvMineBtn.onClick {
            UserService.get()
                .runAfterLogin(object : UserService.LoggedInCall {
                    override fun hadLoggedIn(user: UserEntity) {
                        MineCourseActivity.start(this@StudyListActivity)
                    }
                }, object : UserService.Callback {
                    override fun onSuccess(user: UserEntity) {
                        MineCourseActivity.start(this@StudyListActivity)
                    }

                    override fun onCancel() = Unit
                })
        }
        wstvMedal.onClick {
            UserService.get()
                .runAfterLogin(object : UserService.LoggedInCall {
                    override fun hadLoggedIn(user: UserEntity) {
                        openMedalPage()
                    }
                }, object : UserService.Callback {
                    override fun onSuccess(user: UserEntity) {
                        openMedalPage()
                    }

                    override fun onCancel() = Unit
                })
        }

        // Registers the response observer once the list adapter and sheet behaviour that it
        // updates are set up.
        initListener()
    }

    /**
     * Reloads the list each time the screen returns to the foreground, on top of the load the view
     * model starts when it is created.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadStudyList()
    }

    private fun initListener() {
        observe(mViewModel.studyListResponse) {
            Glide.with(this).load(it.adPicUrl).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    binding.acivHeaderBg.setImageDrawable(resource)
                    // Scales the header to the screen width at the image's aspect ratio: a 750×400
                    // image on a 1080px-wide screen gives 400/750 ≈ 0.533 and a height of 576px.
                    val ratio = resource.intrinsicHeight  * 1f / resource.intrinsicWidth
                    val height = (ScreenUtils.getScreenWidth() * ratio).toInt()
                    binding.acivHeaderBg.apply {
                        layoutParams = layoutParams.apply {
                            this.height = height
                        }
                    }
                    // The sheet peeks 29dp over the header's bottom edge: with the container
                    // measured at 2000px, a 576px header and 29dp = 87px at 3x density, peekHeight
                    // is 2000 − 576 + 87 = 1511px.
                    val halfHeight = binding.clContainer.measuredHeight
                    BottomSheetBehavior.from(binding.sflStatusLayout).apply {
                        peekHeight = halfHeight - height + this@StudyListActivity.dp(29)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
            studyListAdapter.submitList(it.studyCampList)
            // A null open user id is passed on as an empty string.
            HuStudyService.get().init(this.application, it.openUserId ?: "")
        }
    }

    /**
     * Only users that the last loaded response marks as study users reach the medal page, with the
     * loading indicator shown until the service calls back; everyone else gets a toast inviting
     * them to join a study camp.
     */
    fun openMedalPage() {
        if (mViewModel.isStudyUser()) {
            mViewModel.showLoading()
            HuStudyService
                .get()
                .openMedalPage("") {
                    mViewModel.hideLoading()
                }
        } else {
            showToast("您暂未购买学习营，立即参与获得专属证书吧～")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StudyListActivity::class.java))
        }
    }
}
