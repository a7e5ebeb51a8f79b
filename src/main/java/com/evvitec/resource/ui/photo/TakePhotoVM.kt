/*
 * Runs the take-photo screen's network work. It loads AI example settings into the shared
 * AiSettingInfo, uploads a captured image to OSS, and asks the AI API to crop a photo by its URL.
 * Results reach the screen through LiveData, and failures reach it through SingleLiveEvent fields
 * that carry no value. An upload shows the loading state before it starts and hides it in both the
 * success and the failure callback. Both services are looked up through AppRouter on first use.
 */
package com.evvitec.resource.ui.photo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.resource.api.aiApi
import com.evvitec.resource.model.CropTqPicReqVO
import com.evvitec.resource.model.CropTqPicRespVO
import com.evvitec.wshelper.router.AiSettingInfo
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AppSettingService
import com.evvitec.wshelper.router.service.OssUploadService
import java.util.UUID

class TakePhotoVM: BaseViewModel() {
    /**
     * NONE mode does no locking, so the service is resolved on first access with no thread-safety
     * guarantee.
     */
    private val ossUploadService by lazy(mode = LazyThreadSafetyMode.NONE) {
        AppRouter.getService(OssUploadService::class.java, "/wsOssUploadService")
    }

    private val appSettingService by lazy(mode = LazyThreadSafetyMode.NONE) {
        AppRouter.getService(AppSettingService::class.java, "/appSettingService")
    }

    /**
     * Each call yields a new random key of the form <uuid>.png, so repeated uploads never reuse a
     * path.
     */
    private fun getOSSObjectKey(): String {
        //这里为了保证唯一命名 使用uuid命名
        return StringBuffer().append("${UUID.randomUUID()}.png").toString()
    }

    fun aiSettingInfo(){
        launch({
            val resp = aiApi.aiSettingInfo(BaseRequest())
            // Any missing response data or field is stored as an empty string, overwriting
            // whatever value was held before.
            AiSettingInfo.exampleUrl = resp.data?.exampleUrl ?: ""
            AiSettingInfo.deepExampleUrl = resp.data?.deepseekExampleUrl ?: ""
            AiSettingInfo.exampleCropImgUrl = resp.data?.exampleImgUrl ?: ""
            AiSettingInfo.exampleQuestionImgUrl = resp.data?.exampleCropImgUrl ?: ""
        }).start()
    }

    private val _uploadFileRetData: MutableLiveData<FileTask> = MutableLiveData()
    private val _uploadError = SingleLiveEvent<Void>()

    fun cropTqPic(url:String){
        val cropTqPicReqVO = CropTqPicReqVO(url)
        launch({
            aiApi.cropTqPic(cropTqPicReqVO)}, {
                // A response whose data is null publishes nothing, so observers see neither a
                // result nor an error.
                it.data?.let { data ->
                    _cropTqPicRetData.value = data
                }
            }, {
               _cropTqPicError.call()
            })
    }

    val uploadError: LiveData<Void>
        get() = _uploadError

    val uploadFileRetData: LiveData<FileTask>
        get() = _uploadFileRetData

    fun uploadImage(context: Context, dataPair: Pair<ByteArray,Int>) {
        val data = dataPair.first
        val rotationDegrees = dataPair.second
        val path = getOSSObjectKey()
        val fileTask = FileTask()
        fileTask.ossPath = path
        appSettingService.env()
        //上传到哪个服务器
        fileTask.server = OssReqServerType.ANDROID_AI.server
        //哪个业务
        fileTask.serverBiz = OssReqServerType.ANDROID_AI.serverBiz
        showLoading()
        // The callbacks post values instead of setting them, so they may run off the main thread.
        // Progress reports are ignored.
        ossUploadService.upData(context, fileTask, data, rotationDegrees,object : OssUploadCallback {
            override fun onProgress(currentSize: Long, totalSize: Long) {
            }

            override fun onSuccess(fileTask: FileTask) {
                _uploadFileRetData.postValue(fileTask)
                hideLoading()

            }

            override fun onFailure(fileTask: FileTask) {
                // Null is posted because the event carries no value; observers learn only that the
                // upload failed.
                _uploadError.postValue(null)
                hideLoading()

            }

        }, false, false)
    }

    private val _cropTqPicRetData = MutableLiveData<CropTqPicRespVO>()
    private val _cropTqPicError = SingleLiveEvent<Void>()

    val cropTqPicError: LiveData<Void>
        get() = _cropTqPicError

    val cropTqPicRetData: LiveData<CropTqPicRespVO>
        get() = _cropTqPicRetData
}
