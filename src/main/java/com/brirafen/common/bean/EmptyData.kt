package com.brirafen.common.bean

/**
 * 空态页
 */
data class EmptyData(var text: String? = null, var iconRes: Int = 0, var empty_img_url: String? = null)
