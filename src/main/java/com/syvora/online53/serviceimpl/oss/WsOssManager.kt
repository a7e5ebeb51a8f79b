package com.syvora.online53.serviceimpl.oss

import android.content.Context
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.evvitec.helper53.oss.FileTask

/** Uploads to Alibaba Cloud OSS with a temporary credential, under the task's object key. */
object WsOssManager {

    private fun client(context: Context, oss: OssResponse) = OSSClient(
        context.applicationContext, oss.endpoint,
        OSSStsTokenCredentialProvider(oss.accessKeyId, oss.accessKeySecret, oss.securityToken)
    )

    /** Resumable upload of the task's local file. */
    fun upData(
        context: Context, oss: OssResponse, fileTask: FileTask,
        callback: OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>,
        progress: OSSProgressCallback<ResumableUploadRequest>
    ) {
        // an object key may not start with '/': the log upload names its zip by the local path
        val request = ResumableUploadRequest(oss.bucket, fileTask.ossPath?.trimStart('/'), fileTask.localPath)
        request.progressCallback = progress
        client(context, oss).asyncResumableUpload(request, callback)
    }

    /** One put of bytes held in memory (the first fileSize bytes of file). */
    fun upData(
        context: Context, oss: OssResponse, fileTask: FileTask, file: ByteArray, fileSize: Int,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        progress: OSSProgressCallback<PutObjectRequest>
    ) {
        val request = PutObjectRequest(oss.bucket, fileTask.ossPath, file.copyOf(fileSize))
        request.progressCallback = progress
        client(context, oss).asyncPutObject(request, callback)
    }

    /** The object's public address in the bucket. */
    fun getUrl(context: Context, oss: OssResponse, objectKey: String?): String =
        client(context, oss).presignPublicObjectURL(oss.bucket, objectKey)
}
