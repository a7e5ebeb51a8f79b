package diyi.book.bean

import androidx.annotation.Keep

/**
 * 页上注释（视频注释）节点：/cube/note_node/get_published_note 的 data
 */
@Keep
data class NoteNodeInfo(
    /**节点ID */
    val video_id: Int = -1,

    /**是否有互动 */
    val has_interact: Boolean = false,

    /**是否有文本 */
    val has_text: Boolean = false,

    /**注释页地址 */
    val url: String? = null,

    /**视频地址 */
    val mp4_url: String? = null,

    /**视频首帧地址 */
    val video_img: String? = null
)
