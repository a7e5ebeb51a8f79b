/*
 * Download states as serializable sealed subclasses, each fixing an integer stateValue; compare
 * them with `is`, since every instance is separate.
 */
package com.evvitec.wshelper.router.service

import java.io.Serializable

sealed class WsDownloadState(val stateValue: Int) : Serializable {
    /**
     * 默认状态（未下载）
     */
    class Normal : WsDownloadState(1)

    /**
     * 暂停状态
     */
    class Pause : WsDownloadState(2)

    /**
     * 下载完成
     */
    class Complete : WsDownloadState(4)

    /**
     * 下载中
     */
    class Downloading : WsDownloadState(5)
}
