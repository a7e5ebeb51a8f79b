/*
 * Pairs a nullable bookid with an int type defaulting to zero.
 */
package diyi.book.bean

data class PostCartoonPunchEnergyInfo(
    val bookid: String? = null,
    val type: Int = 0
)
