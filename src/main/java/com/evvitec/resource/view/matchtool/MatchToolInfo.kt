/*
 * Describes one tool tile; MatchToolsView loads backgroundColor as an image and opens router on
 * tap.
 */
package com.evvitec.resource.view.matchtool

import com.evvitec.foundation.base.BaseResponse

data class MatchToolInfo(
    val backgroundColor: String,
    var fontColor: String? = null,
    val icon: String = "",
    val id: String = "",
    val name: String = "",
    val router: String = "",
): BaseResponse()
