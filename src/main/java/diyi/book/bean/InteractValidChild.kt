/*
 * Flags whether a video has interaction and text; both default to false.
 */
package diyi.book.bean

data class InteractValidChild(
    val video_id: Int?,
    val has_interact: Boolean = false,
    val has_text: Boolean = false,
)
