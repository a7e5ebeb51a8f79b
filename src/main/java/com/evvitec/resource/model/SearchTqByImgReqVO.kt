/*
 * Request pairing a non-null image id with its URL for searching.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class SearchTqByImgReqVO(
    val imgId:Long,
    val url:String
) : BaseRequest()
