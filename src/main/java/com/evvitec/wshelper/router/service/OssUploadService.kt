/*
 * Declares two upload entry points for a FileTask that report through an OssUploadCallback. The
 * second also takes a saved record and a part size to resume an upload. Both default to hiding
 * progress and showing cancel.
 */
package com.evvitec.wshelper.router.service

import android.content.Context
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssUploadCallback

/**
 * 主题：上传OSS工具类
 */
interface OssUploadService {

    fun upData(
        context: Context,
        task: FileTask,
        callback: OssUploadCallback,
        isShowProgress: Boolean = false,
        isShowCancel: Boolean = true
    )

    /**
     * 断点续传
     */
    fun upData(
        context: Context,
        task: FileTask,
        record: ByteArray,
        partSize: Int,
        callback: OssUploadCallback,
        isShowProgress: Boolean = false,
        isShowCancel: Boolean = true
    )
}
