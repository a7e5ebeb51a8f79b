/*
 * Holds one punch entry's display and like data, where like_count and is_like stay mutable.
 */
package com.brirafen.common.bean

import com.google.gson.JsonObject

data class PunchItemInfo(
    val punch_id: Int,
    val title: String,
    var img_url: String?,
    val img_wh_ratio: Float,
    val kind: Int, //2-视频 1-图片
    val head_image: String,
    val nick_name: String,
    var like_count: Int,
    var is_like: Boolean, // 1-点赞了,0--没有点赞
    val action: JsonObject? = null
) {
    companion object {
        const val kind_video = 2
        const val kind_picture = 1
        /**
         * Code 3 differs from kind_video, so isPicture returns false for kinds 2 and 3 alike.
         */
        const val carton_kind_video = 3
    }

    fun isPicture(): Boolean {
        return kind == kind_picture
    }
}
