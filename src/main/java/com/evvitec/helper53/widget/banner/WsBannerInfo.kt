/*
 * Immutable data for one banner slide; the adapter binds only imgUrl.
 */
package com.evvitec.helper53.widget.banner

data class WsBannerInfo(
    val bannerId: String,
    val imgUrl: String,
    val router: String,
    val name: String
)
