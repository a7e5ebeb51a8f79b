/*
 * Parcelable book header carrying id, name and cover, plus an optional, nullable mutable list of
 * ListenBookInfo entries.
 */
package diyi.book.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListenBookInfoList(
    val bookId: String,
    val bookName: String,
    val bookCover: String,
    val contentId: String? = "",
    var bookList:MutableList<ListenBookInfo>? = null
) : Parcelable
