/*
 * Covers two ways a page switches between its content and empty, error or loading views.
 * StateFrameLayout uses a Messages manager whose views are TextViews naming the message. It adds
 * one state view as a third child and hides the content, and showContent removes that view and
 * gives each child back its own visibility. StatePageManager.wrap puts a StatePage in the
 * content's place with the content inside it. Its callback records every status change and each
 * state view created, so the test can check that views are built once and reused.
 */
package com.evvitec.foundation.widget.state

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evvitec.foundation.arch.state.StatePage
import com.evvitec.foundation.arch.state.StatePageCallback
import com.evvitec.foundation.arch.state.StatePageConfig
import com.evvitec.foundation.arch.state.StatePageManager
import com.evvitec.foundation.arch.state.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Switching a page between its content and the empty, error and loading layouts. */
@RunWith(RobolectricTestRunner::class)
class StateLayoutTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Prefixing each text with its kind lets the assertions tell the empty view from the error
     * view.
     */
    private class Messages : IStateLayoutManager {
        override fun getErrorView(parent: ViewGroup, errorMessage: String?, errorIconResId: Int?, actionBtnText: Int?): View =
            TextView(parent.context).apply { text = "error: $errorMessage" }

        override fun getEmptyView(parent: ViewGroup, emptyMessage: String?, emptyIconResId: Int?, actionBtnText: Int?): View =
            TextView(parent.context).apply { text = "empty: $emptyMessage" }

        override fun getGuideView(parent: ViewGroup): View? = null
    }

    @Test
    fun stateFrameLayoutHidesTheContentForAStateAndGivesItBackAsItWas() {
        val layout = StateFrameLayout(context)
        layout.setStateManager(Messages())
        val list = View(context)
        // hint starts GONE, so showContent must restore each child's own visibility rather than
        // show every child.
        val hint = View(context).apply { visibility = View.GONE }
        layout.addView(list)
        layout.addView(hint)

        layout.showEmpty("no orders")
        // Two content children plus one state view.
        assertEquals(3, layout.childCount)
        assertEquals("empty: no orders", (layout.getChildAt(2) as TextView).text)
        assertEquals(View.GONE, list.visibility)

        layout.showError("offline")
        // Still three children: the error view takes the empty view's place instead of being added
        // beside it.
        assertEquals(3, layout.childCount)
        assertEquals("error: offline", (layout.getChildAt(2) as TextView).text)

        layout.showContent()
        // The state view is gone; list is visible again while hint stays GONE as it was.
        assertEquals(2, layout.childCount)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, hint.visibility)
    }

    @Test
    fun statePageWrapsTheContentAndReportsEachChange() {
        val changes = mutableListOf<Pair<Status, Status>>()
        val created = mutableListOf<String>()
        // One system layout serves as every state layout, since only creation and visibility are
        // checked.
        val layoutId = android.R.layout.simple_list_item_1
        val config = StatePageConfig(layoutId, layoutId, layoutId, object : StatePageCallback {
            override fun onStatusChange(page: StatePage, prev: Status, now: Status) {
                changes.add(prev to now)
            }
            override fun onLoadingCreated(page: StatePage, loadingView: View) { created.add("loading") }
            override fun onEmptyCreated(page: StatePage, emptyView: View) { created.add("empty") }
            override fun onErrorCreated(page: StatePage, errorView: View) { created.add("error") }
        })
        val parent = FrameLayout(context)
        val content = View(context)
        parent.addView(content)

        // wrap must put the page at the content's old index in its parent and hold the content as
        // its first child.
        val page = StatePageManager(config).wrap(content)
        assertSame(page, parent.getChildAt(0))
        assertSame(content, page.getChildAt(0))

        page.showLoading()
        page.showError()
        page.showLoading()
        page.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        // Loading is shown twice but created once, and empty has not been shown yet, so only two
        // creations are recorded.
        assertEquals(listOf("loading", "error"), created)
        // The first change starts from CONTENT, the status a freshly wrapped page has.
        assertEquals(
            listOf(Status.CONTENT to Status.LOADING, Status.LOADING to Status.ERROR,
                Status.ERROR to Status.LOADING, Status.LOADING to Status.CONTENT),
            changes
        )
        page.showEmpty()
        assertEquals(View.GONE, content.visibility)
        // The last child is where the test expects the empty view just created.
        assertEquals(View.VISIBLE, page.getChildAt(page.childCount - 1).visibility)
    }
}
