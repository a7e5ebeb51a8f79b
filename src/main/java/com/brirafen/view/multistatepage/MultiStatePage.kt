/*
 * Each bind call creates a new container and adds it as the root's last child, so it draws above
 * earlier children; it starts hidden, so the content shows until a state is set.
 */
package com.brirafen.view.multistatepage

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/** Puts a [StatePageContainer] over a page root that fills it, in content state. */
object MultiStatePage {

    @JvmStatic
    fun bindFrameState(root: FrameLayout): StatePageContainer =
        StatePageContainer(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

    @JvmStatic
    fun bindConstrainState(root: ConstraintLayout): StatePageContainer =
        StatePageContainer(root.context).also {
            // Size 0 with all four sides constrained to the parent makes the container stretch
            // over the whole ConstraintLayout.
            val lp = ConstraintLayout.LayoutParams(0, 0)
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            root.addView(it, lp)
        }
}
