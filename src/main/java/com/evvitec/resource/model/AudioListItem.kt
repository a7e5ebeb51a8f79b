/*
 * One audio list entry: cover, name, type, a last-played flag and a router string; as a plain
 * class it gets no generated equals.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

class AudioListItem(
    val fileCover: String,
    val fileName: String,
    val resType: String,
    val isLastPlay: Boolean,
    val router: String,
) : BaseResponse()
