package com.evvitec.helper53.widget.player

/**
 * @desc : 包含三种播放源的实体
 */
sealed class VideoSrc(var key: String, var mediaId: String = "") {
    /*网络视频*/
    class NetVideo(url: String, progressId: String = ""): VideoSrc(url, progressId)

    /*vid源*/
    class Vid(vid: String, progressId: String = ""): VideoSrc(vid, progressId)

    /*本地视频*/
    class LocalVideo(uri: String, progressId: String = ""): VideoSrc(uri, progressId)
}
