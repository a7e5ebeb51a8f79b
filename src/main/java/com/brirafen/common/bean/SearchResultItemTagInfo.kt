/*
 * Pairs a tag string with integer ids for background and text color.
 */
package com.brirafen.common.bean

data class SearchResultItemTagInfo(
    val tag: String,
    val backgroundId: Int,
    val textColorId: Int
)
