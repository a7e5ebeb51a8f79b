package com.evvitec.wshelper.router.share

/**
 * 资源发送弹窗的用途：标题和弹窗占屏幕高度的比例
 * SEND_AND_DOWNLOAD also shows the download-to-phone section, so it stands taller.
 */
enum class UseForType(val title: String, val screenRatio: Float) {
    SEND_AND_DOWNLOAD("下载资源", 0.7f),
    ONLY_SEND("发送资源", 0.55f)
}
