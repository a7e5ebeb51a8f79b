/*
 * A recognized word with its page position, optional rects and per-character entries.
 */
package diyi.book.bean

import android.graphics.RectF

data class ImageOCRInfo constructor(
    var words: String,
    /**
     * 整词在页面的位置
     */
    var location: FloatArray,
    /**
     * 整词轨迹
     */
    var trackRect: RectF? = null,
    /**
     * 整词对应的原始点读区域
     */
    var originLineRect: RectF? = null,
    val chars: MutableList<ImageOCRWordInfo> = mutableListOf()
) {

    /**
     * 克隆，单字逐个克隆，位置数组与区域共用
     */
    fun cloneItem(): ImageOCRInfo {
        val chars = mutableListOf<ImageOCRWordInfo>()
        this.chars?.let {
            for (char in it) {
                chars.add(char.cloneItem())
            }
        }
        // The copy gets a fresh list of cloned characters but the same location array and RectF
        // objects, so edits to those show in both.
        return ImageOCRInfo(words, location, trackRect, originLineRect, chars)
    }

}
