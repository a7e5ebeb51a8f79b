/*
 * A floating promotional badge that inflates a layout with an image and a close button, and sits
 * at the bottom-end corner of the activity's content view. attach() works only when the context is
 * an AppCompatActivity: it registers the view as that activity's lifecycle observer, removes one
 * existing FestivityFloatView, then adds itself. detach() removes it from its parent, either from
 * the close button or when the activity reaches ON_DESTROY. Tapping the badge outside the close
 * button opens the stored router string through AppRouter.
 */
package com.evvitec.wshelper.router.task.floatview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.databinding.VFestivityBinding

class FestivityFloatView @JvmOverloads constructor(
    context: Context,
    router: String? = null,
    private val inFragment: Boolean = false,
    iconUrl: String? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val binding = VFestivityBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        fun create(context: Context, router: String, iconUrl: String, inFragment: Boolean = false) =
            FestivityFloatView(context, router, inFragment, iconUrl)
    }

    init {
        // Layout params are fixed at construction, so inFragment must be known here; the view is
        // not placed until attach().
        layoutParams = getParams()
        binding.closeBtn.onClick { detach() }
        // A null router is passed on as an empty string.
        onClick { AppRouter.open(context, router ?: "") }
        binding.gifImg.load(iconUrl ?: "")
    }

    private fun getParams() = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        // The left and top margins are taken from the new params themselves. The right margin is
        // 12dp, and the bottom margin is 56dp when inFragment is true, otherwise 104dp.
        gravity = Gravity.BOTTOM or Gravity.END
        setMargins(
            leftMargin,
            topMargin,
            dp(12).toInt(),
            dp(if (inFragment) 56 else 104).toInt()
        )
    }


    private fun getTopContainer(activity: Activity): FrameLayout =
        activity.window.decorView.findViewById(android.R.id.content)


    fun attach() {
        // Any other context, such as a wrapper, makes attach a no-op: no observer is added and
        // nothing is shown.
        if (context !is AppCompatActivity) return
        (context as AppCompatActivity).lifecycle.addObserver(this)
        val topView: ViewGroup = getTopContainer((context as AppCompatActivity))
        // Only one festivity view may be shown at a time: drop any existing one first
        for (i in 0 until topView.childCount) {
            if (topView[i] is FestivityFloatView) {
                topView.removeView(topView[i])
                break
            }
        }
        topView.addView(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detach() {
        // If the view has no parent or the parent is not a ViewGroup, nothing happens.
        parent?.let { it -> (it as? ViewGroup)?.removeView(this) }
    }
}
