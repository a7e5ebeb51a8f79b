/*
 * Describes a mask by type, left, top, image width-to-height ratio and width rate, with zero or
 * empty defaults.
 */
package diyi.book.bean

data class MaskInfo(
    val type: String = "",
    val left: Float = 0.0F,
    val top: Float = 0.0F,
    val img_wh_ratio: Float = 0.0F,
    val img_width_rate: Float = 0.0F
)
