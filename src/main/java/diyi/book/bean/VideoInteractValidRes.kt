/*
 * Wraps one nullable Gson JsonObject under content_video, kept as raw JSON.
 */
package diyi.book.bean

import com.google.gson.JsonObject

data class VideoInteractValidRes(
    val content_video:JsonObject?
) {
}
