/*
 * One page of audio list items, with the total page count and the current page number.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

class AudioListRespVO(
    val records: List<AudioListItem>,
    val pages:Int,
    val current:Int
) : BaseResponse()
