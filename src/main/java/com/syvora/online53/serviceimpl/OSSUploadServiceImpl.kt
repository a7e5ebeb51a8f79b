package com.syvora.online53.serviceimpl

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.syvora.online53.serviceimpl.oss.OssApi
import com.syvora.online53.serviceimpl.oss.OssRequest
import com.syvora.online53.serviceimpl.oss.OssResponse
import com.syvora.online53.serviceimpl.oss.WsOssManager
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.wshelper.router.service.OssUploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers this class with the router as the singleton OssUploadService under the given key. Both
 * upData overloads fetch or reuse an OSS token, optionally show a progress dialog and report the
 * result through OssUploadCallback.
 */
@RouterService(interfaces = [OssUploadService::class], key = ["/wsOssUploadService"], singleton = true)
class OSSUploadServiceImpl : OssUploadService{
    /**
     * Header and AI uploads cache their tokens under separate preference keys, so refreshing one
     * never overwrites the other.
     */
    companion object {
        const val KEY_OSS_HEADER = "key_cache_header_oss_token"
        const val KEY_OSS_AI = "key_cache_ai_oss_token"
    }

    /**
     * Built on first use, so the Retrofit service is only created once an upload actually needs a
     * fresh token.
     */
    private val api by lazy {
        RetrofitManager.obtainService(OssApi::class.java)
    }

    /**
     * Resumable upload of a file described by fileTask. All work runs in a GlobalScope coroutine
     * on the IO dispatcher, so the call returns at once and results arrive only through
     * ossUploadCallback.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun upData(
        context: Context,
        fileTask: FileTask,
        ossUploadCallback: OssUploadCallback,
        showProgressDialog: Boolean,
        isHeader: Boolean,
    ) {
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                val cacheKey = when{
                    isHeader -> KEY_OSS_HEADER
                    else ->KEY_OSS_AI
                }
                 // Reads the cached token for this kind of upload. With no entry the null default
                 // is returned, which forces the fetch below.
                 var ossResponse = AppSPUtil.getSp().decodeParcelable(cacheKey,OssResponse::class.java, null)
                //当没有缓存token或者token过期或者 ai和头像的token混用了 , 重新获取
                if (ossResponse == null || System.currentTimeMillis() > ossResponse.expiration || !fileTask.server.contentEquals(ossResponse.server ?: "")) {
                    val listResp = async {
                        // Any network or parsing exception becomes null, so a failed fetch is
                        // handled the same way as an unsuccessful response rather than crashing
                        // the coroutine.
                        try { api.ossSecurity(OssRequest(fileTask.server, fileTask.serverBiz)) } catch (e: Exception) { null }
                    }.await()
                    if (listResp?.isSuccessful() == true) {
                        val data = listResp.data
                        if (data != null) {
                            // The requested server is stored on the token before caching, because
                            // the next call compares it. With "a" cached, a request for "b" fails
                            // contentEquals and fetches again.
                            data.server =fileTask.server
                            AppSPUtil.put(cacheKey,data)
                            ossResponse = data
                        }
                    }
                }
                // With no cached token and a failed fetch, the upload is skipped and the failure
                // callback fires.
                val oss = ossResponse ?: run { ossUploadCallback.onFailure(fileTask); return@withContext }
                // The dialog is a view, so it is created and shown on the Main dispatcher. Its
                // reference is returned for the callbacks to update and dismiss.
                val pd = if (showProgressDialog) withContext(Dispatchers.Main){ ProgressDialog(context).apply {
                progress = 0
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                max = 100
                show()
                }
                }else null
                WsOssManager.upData(context,oss,
                    fileTask,
                    object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>{
                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    pd?.dismiss()
                    // The object key is recorded even on failure, so the caller can see which
                    // remote path was attempted.
                    fileTask.ossPath = request?.objectKey
                    ossUploadCallback.onFailure(fileTask)
                }

                override fun onSuccess(
                    request: ResumableUploadRequest?,
                    result: ResumableUploadResult?,
                ) {
                    pd?.dismiss()
                    // The public URL is built from the same token and object key that were used
                    // for the upload.
                    fileTask.callbackUrl = WsOssManager.getUrl(context,oss,request?.objectKey)
                    fileTask.ossPath = request?.objectKey
                    ossUploadCallback.onSuccess(fileTask)
                }
            },OSSProgressCallback<ResumableUploadRequest> { request, currentSize, totalSize ->
                ossUploadCallback.onProgress(currentSize,totalSize)
                // Multiplying before dividing keeps integer precision. With 512 of 2048 bytes
                // sent, 512*100/2048 gives 25, whereas dividing first would give 0.
                pd?.progress = (currentSize * 100 / totalSize).toInt()
            })
            }
        }

    }

    /**
     * Same token flow as the resumable overload, but it uploads an in-memory byte array with
     * fileSize through a single put-object request.
     */
    override fun upData(
        context: Context,
        fileTask: FileTask,
        file: ByteArray,
        fileSize: Int,
        ossUploadCallback: OssUploadCallback,
        showProgressDialog: Boolean,
        isHeader: Boolean,
    ) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val cacheKey = if (isHeader) KEY_OSS_HEADER else KEY_OSS_AI
                var ossResponse = AppSPUtil.getSp().decodeParcelable(cacheKey, OssResponse::class.java, null)
                // refetch when the cached token is missing, expired or belongs to another server
                if (ossResponse == null || System.currentTimeMillis() > ossResponse.expiration || !fileTask.server.contentEquals(ossResponse.server ?: "")) {
                    val ossResp = async {
                        try { api.ossSecurity(OssRequest(fileTask.server, fileTask.serverBiz)) } catch (e: Exception) { null }
                    }.await()
                    if (ossResp?.isSuccessful() == true) {
                        val data = ossResp.data
                        if (data != null) {
                            data.server = fileTask.server
                            AppSPUtil.put(cacheKey, data)
                            ossResponse = data
                        }
                    }
                }
                // The upload runs only when a token is available. Otherwise the elvis branch at
                // the end reports failure.
                ossResponse?.let { oss ->
                    var progressDialog: ProgressDialog? = null
                    withContext(Dispatchers.Main) {
                        if (showProgressDialog) {
                            progressDialog = ProgressDialog(context).apply {
                                progress = 0
                                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                                max = 100
                                show()
                            }
                        }
                    }
                    // Starts only after the Main block has finished, so progressDialog is already
                    // assigned by the time any callback can read it.
                    WsOssManager.upData(context, oss, fileTask, file, fileSize,
                        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                            override fun onFailure(
                                request: PutObjectRequest?,
                                clientException: ClientException?,
                                serviceException: ServiceException?,
                            ) {
                                progressDialog?.dismiss()
                                fileTask.ossPath = request?.objectKey
                                ossUploadCallback.onFailure(fileTask)
                            }

                            override fun onSuccess(
                                request: PutObjectRequest?,
                                result: PutObjectResult?,
                            ) {
                                progressDialog?.dismiss()
                                fileTask.callbackUrl = WsOssManager.getUrl(context, oss, request?.objectKey)
                                // The object key is set after the URL is computed. Both come from
                                // the request, so a null request leaves both without a path.
                                fileTask.ossPath = request?.objectKey
                                ossUploadCallback.onSuccess(fileTask)
                            }
                        }, OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                            ossUploadCallback.onProgress(currentSize, totalSize)
                            // Percentage for a 0..100 dialog, using the same multiply-then-divide
                            // order as the resumable upload.
                            progressDialog?.progress = (currentSize * 100 / totalSize).toInt()
                        })
                } ?: ossUploadCallback.onFailure(fileTask)
            }
        }
    }
}
