/*
 * Current and total counts default to zero; unit is optional.
 */
package diyi.book.bean

data class Progress(
    val current: Int = 0,
    val total: Int = 0,
    val unit: String? = null

)
