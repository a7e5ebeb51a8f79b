/*
 * Holds one node's video, first-frame image, review link, layout mode and image blocks; every
 * field is nullable with a default, and the whole object is Serializable.
 */
package diyi.book.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnalysisNodeInfo(
    /**节点ID */
    val video_id: Int? = null,

    /**是否有互动 */
    val has_interact: Boolean? = false,

    /**是否有文本 */
    val has_text: Boolean? = false,

    /**视频地址 */
    val video_url: String? = null,

    /**视频首帧地址 */
    val video_img: String? = null,

    /**点评地址信息 */
    val analysis_url: String? = null,

    /**布局模式，默认 LAYOUT_MODE_TOP_DEFUALT */
    val layout_mode: Int? = LAYOUT_MODE_TOP_DEFUALT,

    /**图片信息 */
    val img_blocks: List<ImageBlock>? = null
) : Serializable {
    /**
     * Must stay Serializable, because serializing the parent also writes each block in img_blocks.
     */
    data class ImageBlock(
        /**图片地址 */
        val answer_img: String? = null,

        /**图片比例数值 */
        val answer_img_width_rate: Float = 0f
    ) : Serializable

    companion object {
        const val LAYOUT_MODE_BOTTOM = 0

        /**
         * Default for layout_mode, so an omitted mode means the top layout.
         */
        const val LAYOUT_MODE_TOP_DEFUALT = 1
    }
}
