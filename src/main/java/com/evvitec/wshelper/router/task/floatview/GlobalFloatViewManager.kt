/*
 * Keeps a single BaseFloatView on screen while the user moves between activities. startFloatView
 * ends any earlier session, builds the view, attaches it to the current activity, and registers
 * activity callbacks. Those callbacks detach the view when an activity pauses and re-attach it
 * when the next one resumes. The container is held only through a weak reference, so a finished
 * activity's layout can be collected. endShow unregisters the callbacks, removes the view and
 * clears all state.
 */
package com.evvitec.wshelper.router.task.floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.evvitec.foundation.Foundation

import java.lang.ref.WeakReference

object GlobalFloatViewManager : FloatViewManager {
    /**
     * True only between startFloatView and endShow, so a second endShow returns at once.
     */
    private var hasStart = false


    private var floatView: BaseFloatView? = null

    /**
     * Content container of the activity now hosting the view. Null means the view is attached to
     * no activity.
     */
    private var topContainer: WeakReference<FrameLayout>? = null

    val globalObserver = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            (activity as? AppCompatActivity)?.let {
                detach(it)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            (activity as? AppCompatActivity)?.let {
                attach(it)
            }
        }


        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun addViewToContainer(view: View) {
        // A view already in a window is not added a second time.
        if (ViewCompat.isAttachedToWindow(view)) {
            return
        }
        topContainer?.get()?.addView(view)
    }

    /**
     * When replace is true, the view is rebuilt. Otherwise an existing view is kept and the
     * factory is not called.
     */
    private fun createFloatView(
        replace: Boolean = false,
        function: () -> BaseFloatView
    ): GlobalFloatViewManager {
        if (floatView == null) {
            floatView = function()
        } else if (replace) {
            floatView = function()
        }
        return this
    }

    /**
     * There are four cases. With no view, nothing happens. With no container recorded, this
     * container is recorded and the view is added. If the view is already in the recorded
     * container, nothing happens. Otherwise the view moves to this activity.
     */
    override fun attach(ac: AppCompatActivity) {
        val mFloatView = floatView ?: return
        mFloatView?.let {
            if (topContainer == null) {
                topContainer = WeakReference(getTopContainer(ac))
                addViewToContainer(it)
            } else if (it.parent == topContainer?.get()) {
                return
            } else {
                // Move the view from the previous activity's container to this one
                if (mFloatView.parent != null) {
                    (mFloatView.parent as ViewGroup).removeView(floatView)
                }
                topContainer = WeakReference(getTopContainer(ac))
                addViewToContainer(it)
            }
        }
    }


    /**
     * This acts only when the pausing activity owns the recorded container. For example, A pauses,
     * so the view is removed and topContainer is cleared; then B resumes and takes the
     * first-attach branch.
     */
    override fun detach(ac: AppCompatActivity) {
        val topView = getTopContainer(ac)
        if (topView == topContainer?.get()) {
            if (!ViewCompat.isAttachedToWindow(floatView!!)) return
            topContainer?.get()?.removeView(floatView)
            topContainer = null
        }
    }

    fun endShow() {
        if (!hasStart) {
            return
        }
        (Foundation.context as Application).unregisterActivityLifecycleCallbacks(globalObserver)
        topContainer?.get()?.let {
            floatView?.let { it1 -> it.removeView(it1) }
        }
        floatView = null
        hasStart = false
        topContainer = null
    }

    override fun listen(listener: FloatViewListener): FloatViewManager {
        (floatView)?.setFloatViewListener(listener)
        return this
    }


    fun startFloatView(ac: AppCompatActivity, creator: () -> BaseFloatView) {
        // Clearing the earlier session first stops its callbacks and view from lingering.
        // Callbacks are registered after attach, so this first attach is done directly.
        endShow()
        createFloatView(replace = true) { creator.invoke() }
        attach(ac)
        (Foundation.context as Application).registerActivityLifecycleCallbacks(globalObserver)
        hasStart = true
    }
}
