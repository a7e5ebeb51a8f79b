/*
 * Spaces a row of RecyclerView items by giving each item after the first a left inset.
 */
package diyi.book.videoQuestion.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横排选项的间距：每两项之间留 space 像素
 */
class VideoLRItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With space 10 and three items, the insets are 0, 10 and 10.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space
        }
    }
}
