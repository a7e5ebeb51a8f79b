/*
 * Uploads a byte array to OSS on the IO dispatcher, first reusing a cached security token per
 * isHeader kind or refreshing it through api.ossSecurity. It then hands the bytes to WsOssManager
 * and reports progress and results to ossUploadCallback, with an optional progress dialog updated
 * on the main thread.
 */
package com.syvora.online53.serviceimpl

import android.app.ProgressDialog
import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.syvora.online53.serviceimpl.oss.OssRequest
import com.syvora.online53.serviceimpl.oss.OssResponse
import com.syvora.online53.serviceimpl.oss.WsOssManager
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssUploadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun OSSUploadServiceImpl.uploadOnIo(
    isHeader: Boolean,
    fileTask: FileTask,
    context: Context,
    file: ByteArray,
    showProgressDialog: Boolean,
    ossUploadCallback: OssUploadCallback,
    rotationDegrees: Int
): Unit = withContext(Dispatchers.IO) {

    // Header uploads and other uploads keep separate cached tokens, so refreshing one never
    // replaces the other.
    val cacheTag = if (isHeader) "key_cache_header_oss_token" else "key_cache_ai_oss_token"

    var response = AppSPUtil.sp.decodeParcelable(cacheTag, OssResponse::class.java, null)

    // A cached token is reused only if it exists, its expiration has not passed and its server
    // equals fileTask.server; a null cached server compares as an empty string.
    if (response == null || System.currentTimeMillis() > response.expiration || !fileTask.server.contentEquals(
            response.server ?: "")
    ) {
        val ossRequest = OssRequest(fileTask.server, fileTask.serverBiz)
        val ossResp = async {
            api.ossSecurity(ossRequest)
        }
        // If the request fails or has no data, response keeps its cached value; when that is null
        // the upload is skipped and no callback runs.
        ossResp.await().let {
            if (it.isSuccessful) it.data?.let { info ->
                info.server = fileTask.server
                AppSPUtil.put(cacheTag, info)
                response = info
            }
        }
    }
    response?.let { oss ->
        // 加载进度条
        var progressDialog: ProgressDialog? = null
        // The launch does not wait, so the upload below starts while the dialog is still being
        // created.
        GlobalScope.launch(Dispatchers.Main) {
            if (showProgressDialog) {
                // 加载进度条，配置水平样式，设置最大值
                progressDialog = ProgressDialog(context).apply {
                    progress = 0
                    setTitle("正在上传...")
                    max = 100
                    setCancelable(false)
                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    show()
                }
            }
        }
        WsOssManager.asyncUploadFile(context, oss, fileTask.ossPath, file, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onFailure(
                request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?
            ) {
                GlobalScope.launch(Dispatchers.Main) {
                    progressDialog?.dismiss()
                }
                // ossPath becomes the request's object key, or null when no request is passed.
                fileTask.ossPath = request?.objectKey
                ossUploadCallback.onFailure(fileTask)
            }

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                GlobalScope.launch(Dispatchers.Main) {
                    progressDialog?.dismiss()
                }
                fileTask.callbackUrl = WsOssManager.getUrl(
                    context, oss, request?.objectKey)+"?x-oss-process=image/rotate,${rotationDegrees}"
                // With rotationDegrees 90 and object key a/b.jpg, ossPath becomes
                // a/b.jpg?x-oss-process=image/rotate,90.
                fileTask.ossPath = (request?.objectKey)+"?x-oss-process=image/rotate,${rotationDegrees}"

                ossUploadCallback.onSuccess(fileTask)
            }

        }) { _, currentSize, totalSize ->
            ossUploadCallback.onProgress(currentSize, totalSize)
            progressDialog?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    // Percentage sent, matching the dialog max of 100: 512 of 2048 bytes gives 25.
                    it.progress = (currentSize * 100 / totalSize).toInt()
                }
            }
        }
    }

}
