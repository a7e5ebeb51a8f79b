/*
 * Pairs a download URL and state with a later-settable local path.
 */
package com.evvitec.wshelper.router.service

data class WsDownloadBriefInfo(
    val downLoadUrl: String,
    val state: WsDownloadState,
    var localPath: String? = null//本地路径
)
