/*
 * Wraps three repository calls (batch download, file details and download info) in
 * BaseViewModel.launch with a loading indicator, and publishes each result into a LiveData field
 * for observers. fileDetails and fileDownloadInfo both build a FileDetailsRequest stamped with the
 * user's current grade from UserPrefs and store it in lastRequest, so that field holds whichever
 * of the two ran most recently. fileDetails clears the download-info result before it requests.
 * When fileDetails fails, it shows a toast and, for audio or video, reports a play-error trace.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData
import com.syvora.util.JsonUtil
import com.evvitec.foundation.R
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ServerRespCode
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.exception.FormatException
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.OperateResult
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.resource.model.BatchDownloadResReqVO
import com.evvitec.resource.model.FileDetailsRequest
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.model.ResDownloadInfoRespVO
import com.evvitec.resource.repository.ResourceHomeRepository
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.UserPrefs
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 基础资源相关的viewModel
 */
open class ResourceBaseResourceViewModel : BaseViewModel() {
    val repository = ResourceHomeRepository()
    var fileDetailsRespVo = MutableLiveData<FileDetailsRespVo>()
    var batchDownloadResRet = MutableLiveData<Boolean>()
    /**
     * Nullable so that fileDetails can reset it before a new detail request.
     */
    var resDownloadInfoRet = MutableLiveData<ResDownloadInfoRespVO?>()
    /**
     * Set before the request launches, so it holds the most recent request even while that request
     * is still pending or after it fails.
     */
    var lastRequest: FileDetailsRequest? = null

    /**
     * 批量下载资源
     */
    fun batchDownloadRes(
        address: String,
        fileId: String?,
        fileIds: List<String>
    ) {
        // The id list is copied into a mutable list, so the caller's list is not shared with the
        // request object.
        val param = BatchDownloadResReqVO(address, fileId, fileIds.toMutableList())
        launch(
            { repository.batchDownloadRes(param) },
            {
                // A missing data body or a missing result both become false, so observers always
                // receive a non-null Boolean.
                batchDownloadResRet.value = it.data?.result ?: false
            },
            showLoading = true
        )
    }


    fun fileDetails(
        bookId: String?,
        fileId: String?,
        folderId: String?,
        hotResId: String?,
        readResourceType: String?,
        readResourceSource: String?,
        mediaType: String? = null,
        specialId: String?
    ) {
        // postValue applies the reset asynchronously, which keeps download info from an earlier
        // fileDownloadInfo call from standing beside the new details.
        resDownloadInfoRet.postValue(null)
        val param = FileDetailsRequest()
        param.bookId = bookId
        param.fileId = fileId
        param.folderId = folderId
        param.gradeId = UserPrefs.getUserInstance().currentGradeId
        param.hotResId = hotResId
        param.readResourceType = readResourceType
        param.readResourceSource = readResourceSource
        param.specialId = specialId
        lastRequest = param
        launch(
            { repository.fileDetails(param) },
            {
                // The value is assigned first because the trace call below reads grade and
                // semester back from it; for example, two sysGrades entries make the grade
                // argument null.
                fileDetailsRespVo.value = it.data
                //年级、学期埋点（仅在唯一时上报）
                RealTraceService.trackProfileSet(
                    null,
                    fileDetailsRespVo.value?.bookInfoRespVO?.sysGrades?.takeIf { it.size == 1 }
                        ?.firstOrNull()?.itemName,
                    fileDetailsRespVo.value?.bookInfoRespVO?.sysSemesters?.takeIf { it.size == 1 }
                        ?.firstOrNull()?.itemName
                )
            },
            {
                it.printStackTrace()
                var resultStr: String? = null
                var errMsg: String? = null
                // For API errors, the code and message are packed into a JSON string for the
                // trace, and the toast text is nulled for codes that ServerRespCode says need
                // token interception.
                if (it is ApiException) {
                    val jsonObject = JSONObject()
                    jsonObject.put("code", it.errorCode)
                    jsonObject.put("message", it.errorMessage)
                    resultStr = jsonObject.toString()
                    errMsg = if (ServerRespCode.isNeedInterceptTokenError(it.errorCode)) null else it.message
                } else {
                    // Transport failures are mapped to localized resource strings;
                    // ConnectException and UnknownHostException share the same text.
                    errMsg = when (it) {
                        is ConnectException -> R.string.network_unable.toResString()
                        is UnknownHostException -> R.string.network_unable.toResString()
                        is SocketTimeoutException -> R.string.network_req_time_out.toResString()
                        is HttpException -> R.string.network_http_error.toResString()
                        else -> R.string.network_other_error.toResString()
                    }
                }
                showToast(errMsg)
                // The trace message prefers the JSON built for an ApiException and otherwise falls
                // back to the toast text.
                var errMsgResult = if (resultStr.isNullOrEmpty()) errMsg else resultStr
                // For a FormatException, its own message replaces whatever was chosen above.
                if (it is FormatException) {
                    errMsgResult = it.message
                }
                // Any exception thrown while tracing is caught and ignored, so a tracing problem
                // cannot escape the error callback.
                try {
                    // Only audio or video requests are traced; the default null mediaType never
                    // reports.
                    if (mediaType == "audio" || mediaType == "video") {
                        ResourceTraceHelper.tracePlayError(
                            JsonUtil.toJson(param),
                            DeviceInfoUtil.getUserAgent(),
                            errMsgResult,
                            mediaType,
                            "api"
                        )
                    }
                } catch (e: Exception) {
                }
            },
            showLoading = true
        )
    }

    /**
     * 文件下载详情
     */
    fun fileDownloadInfo(
        bookId: String?,
        fileId: String?,
        folderId: String?,
        hotResId: String?,
        specialId: String?
    ) {
        // Unlike fileDetails, this leaves readResourceType and readResourceSource unset and does
        // not clear resDownloadInfoRet first.
        val param = FileDetailsRequest()
        param.bookId = bookId
        param.fileId = fileId
        param.folderId = folderId
        param.gradeId = UserPrefs.getUserInstance().currentGradeId
        param.hotResId = hotResId
        param.specialId = specialId
        lastRequest = param
        launch(
            { repository.fileDownloadInfo(param) },
            {
                // The data may be null, and observers of this nullable field must handle that.
                resDownloadInfoRet.value = it.data
            },
            showLoading = true
        )
    }
}
