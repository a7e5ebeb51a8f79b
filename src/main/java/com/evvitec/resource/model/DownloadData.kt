/*
 * Response holding four download strings, one each for wx, qq, copy and email.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class DownloadData(
    val wxDownload: String,
    val qqDownload: String,
    val copyDownload: String,
    val emailDownload :String
) : BaseResponse()
