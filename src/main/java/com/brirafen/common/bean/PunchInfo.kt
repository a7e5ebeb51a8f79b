/*
 * Pairs a next_url string with a mutable list of punch items.
 */
package com.brirafen.common.bean

data class PunchInfo(
    val next_url: String,
    val list: MutableList<PunchItemInfo>
)
