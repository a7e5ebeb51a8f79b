/*
 * Uploads cropped image bytes to object storage and looks up a record id for an image URL,
 * publishing each result through LiveData. uploadImage builds a FileTask with a random object key
 * and the AI server settings, then passes it to the router-provided upload service. The upload
 * callback posts to uploadFileRetData on success or fires uploadError on failure.
 * getRecordIdByImgUrl runs the repository call through the base class's launch and stores the
 * response data.
 */
package com.evvitec.resource.ui.crop

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.resource.model.GetRecordIdByImgUrlReqVO
import com.evvitec.resource.model.GetRecordIdByImgUrlRespVO
import com.evvitec.resource.repository.AiRepository
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AppSettingService
import com.evvitec.wshelper.router.service.OssUploadService
import java.util.UUID

class AiImageCropVM : BaseViewModel() {
    private val model by lazy { AiRepository() }
    val getRecordIdByImgUrlRetData = MutableLiveData<GetRecordIdByImgUrlRespVO>()

    //上传答疑图片
    val uploadFileRetData = MutableLiveData<FileTask>()
    val uploadError = SingleLiveEvent<Void>()
    private val ossUploadService by lazy { AppRouter.getService(OssUploadService::class.java, "/wsOssUploadService") }

    private val appSettingService by lazy { AppRouter.getService(AppSettingService::class.java, "/appSettingService") }
    /**
     * The object key is a random UUID plus ".png", so repeated uploads do not share a storage
     * path.
     */
    private fun getOSSObjectKey(): String {
        val sb = StringBuffer().append(UUID.randomUUID().toString() + ".png")
        return sb.toString()
    }

    fun getRecordIdByImgUrl(url: String) {
        val vo = GetRecordIdByImgUrlReqVO(url)
        // Only a success handler is given here, and it posts the response's data field to
        // getRecordIdByImgUrlRetData.
        launch(
            { model.getRecordIdByImgUrl(vo) },
            success = { getRecordIdByImgUrlRetData.value = it.data }
        )
    }

    fun uploadImage(context: Activity, data: ByteArray) {
        val fileTask = FileTask()
        fileTask.ossPath = getOSSObjectKey()
        appSettingService.env()
        fileTask.server = OssReqServerType.ANDROID_AI.server
        fileTask.serverBiz = OssReqServerType.ANDROID_AI.serverBiz

        // Progress is ignored, and both remaining callbacks switch to the main thread before
        // touching LiveData, because setting value off the main thread throws.
        ossUploadService.upData(context, fileTask, data, 0, object : OssUploadCallback {
            override fun onProgress(currentProgress: Long, maxProgress: Long) {}
            override fun onFailure(fileTask: FileTask) {
                runOnMainThread {
                    uploadError.call()
                }
            }

            override fun onSuccess(fileTask: FileTask) {
                runOnMainThread {
                    uploadFileRetData.value = fileTask
                }
            }
        })
    }

}
