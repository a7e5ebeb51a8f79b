/*
 * Keeps the sticky cursor header of BookCatalogueActivity in step with its list. On each scroll it
 * shifts the header up as the next item reaches it, and refreshes the header when the first
 * visible position changes.
 */
package com.evvitec.resource.book.catalogue

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class BookCatalogueScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: BookCatalogueActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Push the sticky cursor up while the next item scrolls into its area
        layoutManager.findViewByPosition(activity.currentPosition + 1)?.let {
            if (it.top <= activity.cursorHeight) {
                // With cursorHeight 100 and the next item's top at 40, the header moves to y =
                // -60.
                activity.binding.cursorContainer.y = -(activity.cursorHeight - it.top).toFloat()
            } else {
                activity.updateCursorView()
            }
        }

        // Once the first visible item changes, the header switches to that item.
        if (activity.currentPosition != layoutManager.findFirstVisibleItemPosition()) {
            activity.currentPosition = layoutManager.findFirstVisibleItemPosition()
            activity.updateCursorView()
        }
    }
}
