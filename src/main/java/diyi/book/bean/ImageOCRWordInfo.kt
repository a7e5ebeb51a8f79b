/*
 * A single recognized character with its page position and optional rects.
 */
package diyi.book.bean

import android.graphics.RectF

data class ImageOCRWordInfo constructor(
    val char: String,
    /**
     * 单字在页面的位置
     */
    val location: FloatArray,
    /**
     * 单字轨迹
     */
    var trackRect: RectF? = null,
    /**
     * 单字对应的原始点读区域
     */
    var originWordRect: RectF? = null
) {

    /**
     * 浅克隆
     */
    fun cloneItem(): ImageOCRWordInfo {
        // Passes the same array and RectF references, so the copy shares them.
        return ImageOCRWordInfo(char, location, trackRect, originWordRect)
    }

}
