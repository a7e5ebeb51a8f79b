/*
 * Pairs a mark id and style with its selected screen rectangle.
 */
package diyi.book.bean

import android.graphics.Rect

data class StudyNotesInfo(
    val markId: Int,
    val isMarked: Boolean = false,
    val markStyle: Int,
    val selectRect: Rect
) {

}
