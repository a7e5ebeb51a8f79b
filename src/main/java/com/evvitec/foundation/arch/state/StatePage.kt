package com.evvitec.foundation.arch.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Wraps a page's content (its first child) and switches among it and the loading, empty and error
 * layouts of its config. Each state layout is inflated on first use; the callback hears each
 * change and each layout created.
 */
class StatePage(context: Context) : FrameLayout(context), IStatePage {

    lateinit var config: StatePageConfig

    var status: Status = Status.CONTENT
        private set

    private val stateViews = mutableMapOf<Status, View>()

    override fun showLoading() = switchTo(Status.LOADING)

    override fun showContent() = switchTo(Status.CONTENT)

    override fun showEmpty() = switchTo(Status.EMPTY)

    override fun showError() = switchTo(Status.ERROR)

    private fun stateView(state: Status): View = stateViews.getOrPut(state) {
        val layout = when (state) {
            Status.LOADING -> config.loadingLayout
            Status.EMPTY -> config.emptyLayout
            else -> config.errorLayout
        }
        LayoutInflater.from(context).inflate(layout, this, false).also { view ->
            addView(view)
            when (state) {
                Status.LOADING -> config.callback?.onLoadingCreated(this, view)
                Status.EMPTY -> config.callback?.onEmptyCreated(this, view)
                else -> config.callback?.onErrorCreated(this, view)
            }
        }
    }

    private fun switchTo(state: Status) {
        if (state != Status.CONTENT) stateView(state)
        getChildAt(0)?.visibility = if (state == Status.CONTENT) View.VISIBLE else View.GONE
        stateViews.forEach { (s, v) -> v.visibility = if (s == state) View.VISIBLE else View.GONE }
        val prev = status
        status = state
        if (prev != state) config.callback?.onStatusChange(this, prev, state)
    }
}
