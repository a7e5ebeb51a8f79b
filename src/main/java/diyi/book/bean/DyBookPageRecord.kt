/*
 * Holds book, section and page ids; page_id defaults to -1 rather than null.
 */
package diyi.book.bean

data class DyBookPageRecord(
    val bookid: String? = null,
    val section_id: String? = null,
    val page_id: Int? = -1
)
