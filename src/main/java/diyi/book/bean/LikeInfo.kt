/*
 * Serializable like state for one node: its like count and whether it is liked.
 */
package diyi.book.bean

import java.io.Serializable

data class LikeInfo(
    val node_id: String? = null,
    val count: Int = 0,
    val is_liked: Boolean = false
) : Serializable
