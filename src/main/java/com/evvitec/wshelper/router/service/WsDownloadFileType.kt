/*
 * Describes each kind of downloadable resource as a serializable sealed subclass with three fixed
 * values: its type string, a route path and a drawable icon. toFileType turns a type string back
 * into a subclass instance, and any unknown string becomes Document. Each call creates a new
 * instance, and equals is not overridden, so test the kind with `is` rather than `==`.
 */
package com.evvitec.wshelper.router.service

import androidx.annotation.DrawableRes
import com.evvitec.wshelper.router.R

import java.io.Serializable

/**
 * 下载文件类型
 */
sealed class WsDownloadFileType(
    val typeValue: String,
    val router: String,
    @DrawableRes val iconRes: Int
) : Serializable {
    /**
     * 图片
     */
    class Image : WsDownloadFileType(
        "img", "/book53_image_resource", R.mipmap.icon_picuter_cover
    )

    /**
     * 视频
     */
    class Video : WsDownloadFileType(
        "video", "/book53_video_resource", R.mipmap.icon_video_cover
    )

    /**
     * 音频
     */
    class Audio : WsDownloadFileType(
        "audio", "/book53_audio_resource", R.mipmap.icon_auto_cover
    )

    /**
     * 文档
     */
    class Document : WsDownloadFileType(
        "document", "/book53_PDF_resource", R.mipmap.icon_doc_cover
    )

    /**
     * 资源包
     */
    class Pack : WsDownloadFileType(
        "package", "/book53_archive_resource", R.mipmap.icon_zip_cover
    )

    /**
     * 开学前预习
     */
    class Practice : WsDownloadFileType(
        "practice", "/summer_vacation_preview", R.mipmap.icon_practice_download
    )

    companion object {
        /**
         * Tests the string against each subclass's typeValue in turn, creating a throwaway
         * instance for every check. For example, "audio" returns a new Audio, while "pdf" or ""
         * fall to else and return Document.
         */
        fun toFileType(str: String) = when (str) {
            Image().typeValue -> Image()
            Video().typeValue -> Video()
            Audio().typeValue -> Audio()
            Document().typeValue -> Document()
            Pack().typeValue -> Pack()
            Practice().typeValue -> Practice()
            else -> Document()
        }
    }
}
