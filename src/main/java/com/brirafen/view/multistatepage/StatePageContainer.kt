/*
 * show is the only way the state changes: it builds a fresh MultiState of the given class, records
 * extra and retry on it, replaces any shown state view and toggles the overlay, then hands the new
 * state to the callback.
 */
package com.brirafen.view.multistatepage

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Overlay that covers a page's content with a state view: the given layout, or a progress bar
 * (loading, refresh, skeleton) or a short text (empty, error; tapping an error retries). The
 * content state hides the overlay.
 */
class StatePageContainer(context: Context) : FrameLayout(context), MultiStateController {

    var state: MultiState = MultiState.Content()
        private set

    init {
        visibility = View.GONE
        // Clickable so that while visible the overlay takes taps instead of the content beneath
        // it.
        isClickable = true
    }

    override fun <T : MultiState> show(
        clazz: Class<T>,
        layoutId: Int?,
        extra: Int?,
        retry: (() -> Unit)?,
        callback: ((MultiState) -> Unit)?
    ) {
        // The state is built by reflection from its no-argument constructor, which every
        // MultiState subclass has.
        val newState = clazz.getDeclaredConstructor().newInstance()
        newState.extra = extra
        newState.retry = retry
        state = newState
        // Clearing first keeps at most one state view in the overlay.
        removeAllViews()
        if (newState is MultiState.Content) {
            visibility = View.GONE
        } else {
            val view = if (layoutId != null) {
                // The container is passed only for layout params; addView below attaches the view.
                LayoutInflater.from(context).inflate(layoutId, this, false)
            } else {
                defaultView(newState)
            }
            // A tap retries in any state given a retry, not only Error.
            if (retry != null) view.setOnClickListener { retry() }
            addView(view)
            visibility = View.VISIBLE
        }
        callback?.invoke(newState)
    }

    /**
     * Content never reaches here, so Loading, Refresh and Skeleton get a centered progress bar,
     * and Empty and Error get a full-size centered text.
     */
    private fun defaultView(state: MultiState): View = when (state) {
        is MultiState.Empty, is MultiState.Error -> TextView(context).apply {
            gravity = Gravity.CENTER
            text = if (state is MultiState.Error) "加载失败，点击重试" else "暂无数据"
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        else -> ProgressBar(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }
    }
}
