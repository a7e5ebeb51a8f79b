/*
 * Serves as the base activity for screens that host a PolyvPlayerView. It passes back presses and
 * the resume, stop and destroy lifecycle calls on to the player. It also acts as the player's
 * control callback to switch between landscape and portrait. Subclasses supply playerView and
 * isAutoContinue, and afterSetContent copies them into mPlayerView, so every other member needs
 * afterSetContent to have run first.
 */
package com.evvitec.helper53.widget.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.base.BaseAppActivity

/**
 * 播放器页面父类，集成播放器View，封装了横竖屏切换，返回键逻辑，请将播放器View尽量铺满布局。
 */

@Deprecated("只有课程详情顶部视频使用，为了将逻辑和UI分离，重新封装了新的PolyvPlayerManager和PlayerControllerView")
abstract class PolyvPlayerActivity<VM : BaseViewModel, VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseAppActivity<VM, VB>(inflate), PolyvPlayerView.VideoControlCallback {

    /**
     * This is only set in afterSetContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayerView: PolyvPlayerView

    abstract val playerView: PolyvPlayerView
    abstract val isAutoContinue: Boolean

    override fun afterSetContent(root: View, bundle: Bundle?) {
        super.afterSetContent(root, bundle)
        mPlayerView = playerView
        mPlayerView.setVideoControlCallback(this)
        mPlayerView.setAutoContinue(isAutoContinue)
    }

    /**
     * 获取当前的视频时间
     */
    val currentTime get() = mPlayerView.currentTime

    /**
     * 获取当前的时间总时长
     */
    val totalTime get() = mPlayerView.totalTime

    /**
     * 是否限制播放
     */
    val isLimited get() = mPlayerView.playTimeLimit > 0

    /**
     * 按下返回键
     */
    override fun onBackPressed() {
        // The player gets the back press first, and the activity only handles it when the player
        // returns false.
        if (!mPlayerView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 切换为横屏显示
     */
    override fun onChangeToLandscape() {
        //切换横屏UI的实现
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        StatusBarUtil.setStatusBarVisible(this, false)
        // The player's parent params are cast to ConstraintLayout.LayoutParams, so that parent
        // must sit inside a ConstraintLayout or a ClassCastException follows.
        val parent = mPlayerView.parent as View
        var layoutParams = parent.layoutParams
        if (layoutParams == null) layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A height of 0 with no ratio means match-constraints, so the parent fills its constrained
        // height.
        lp.height = 0
        lp.dimensionRatio = null
        parent.layoutParams = lp
    }

    /**
     * 切换为竖屏显示
     */
    override fun onChangeToPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        StatusBarUtil.setStatusBarVisible(this, true)

        //竖屏下高度为0，由16:9比例计算
        val parent = mPlayerView.parent as View
        var layoutParams = parent.layoutParams
        if (layoutParams == null) layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = 0
        // The ratio sets height from width: a width of 1080 px gives 1080 × 9 / 16 ≈ 607 px.
        lp.dimensionRatio = "h,16:9"
        parent.layoutParams = lp
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown runs.
        mPlayerView.onDestroy()
        super.onDestroy()
    }

    override fun onPlayBtnClick() {
        mPlayerView.playOrPause()
    }

    override fun onResume() {
        super.onResume()
        mPlayerView.onResume()
    }

    override fun onStop() {
        mPlayerView.onStop()
        super.onStop()
    }
}
