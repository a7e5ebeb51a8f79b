package com.evvitec.foundation.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A layout whose children are the content; showEmpty and showError lay the state manager's view
 * over them in their place, showContent brings them back.
 */
class StateFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var stateManager: IStateLayoutManager = DefaultLayoutManager()
    private var stateView: View? = null
    private val contentVisibility = mutableMapOf<View, Int>()

    fun setStateManager(manager: IStateLayoutManager) {
        stateManager = manager
    }

    fun showContent() {
        stateView?.let { removeView(it) }
        stateView = null
        contentVisibility.forEach { (child, visibility) -> child.visibility = visibility }
        contentVisibility.clear()
    }

    fun showEmpty(message: String? = null, iconResId: Int? = null, actionBtnText: Int? = null) =
        showState(stateManager.getEmptyView(this, message, iconResId, actionBtnText))

    fun showError(message: String? = null, iconResId: Int? = null, actionBtnText: Int? = null) =
        showState(stateManager.getErrorView(this, message, iconResId, actionBtnText))

    /** Lays the state manager's guide view over the content, which stays visible beneath it. */
    fun showGuide() {
        val guide = stateManager.getGuideView(this) ?: return
        if (guide.parent == null) addView(guide, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        guide.visibility = View.VISIBLE
    }

    fun hideGuide() {
        stateManager.getGuideView(this)?.let { removeView(it) }
    }

    private fun showState(view: View) {
        if (stateView !== view) {
            stateView?.let { removeView(it) }
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            stateView = view
        }
        view.visibility = View.VISIBLE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === view) continue
            // The first hiding keeps the content's own visibility for showContent.
            contentVisibility.getOrPut(child) { child.visibility }
            child.visibility = View.GONE
        }
    }
}
