/*
 * Download request; sourceType is 0 unless given, and it extends no BaseRequest.
 */
package com.evvitec.resource.model

data class DownloadRequest(
    val fileSourceId :String,//文件/资源id
    val sourceType:Int = 0
)
