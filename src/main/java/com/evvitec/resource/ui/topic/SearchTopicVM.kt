/*
 * ViewModel for a topic-search screen. It loads AI example settings into the shared AiSettingInfo
 * holder, asks the repository to crop a question picture given its URL, and uploads image bytes
 * through a routed OSS upload service. Results reach the UI through LiveData, and failures through
 * payload-free single-shot events.
 */
package com.evvitec.resource.ui.topic

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.resource.model.CropTqPicReqVO
import com.evvitec.resource.model.CropTqPicRespVO
import com.evvitec.resource.repository.AiRepository
import com.evvitec.wshelper.router.AiSettingInfo
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AppSettingService
import com.evvitec.wshelper.router.service.OssUploadService

import java.util.UUID

class SearchTopicVM : BaseViewModel() {

  private val model: AiRepository by lazy { AiRepository() }

  val cropTqPicRetData = MutableLiveData<CropTqPicRespVO>()
  /**
   * Carries no payload; call() only tells observers that the crop request failed.
   */
  val cropTqPicError = SingleLiveEvent<Void>()

  val uploadFileRetData = MutableLiveData<FileTask>()
  val uploadError = SingleLiveEvent<Void>()

  private val ossUploadService: OssUploadService by lazy {
    AppRouter.getService(
      OssUploadService::class.java,
      "/wsOssUploadService"
    )
  }

  private val appSettingService: AppSettingService by lazy {
    AppRouter.getService(
      AppSettingService::class.java,
      "/appSettingService"
    )
  }

  /**
   * A random UUID keeps each uploaded object key distinct, and every key ends in ".png".
   */
  private fun getOSSObjectKey(): String {
    return "${UUID.randomUUID()}.png"
  }

  fun aiSettingInfo() {
    launch({
      model.aiSettingInfo()
    }, {
      // When the response has no data, each field falls back to an empty string rather than null.
      AiSettingInfo.exampleUrl = it.data?.exampleUrl ?: ""
      AiSettingInfo.deepExampleUrl = it.data?.deepseekExampleUrl ?: ""
      AiSettingInfo.exampleCropImgUrl = it.data?.exampleImgUrl ?: ""
      AiSettingInfo.exampleQuestionImgUrl = it.data?.exampleCropImgUrl ?: ""
    })
  }

  fun cropTqPic(url: String) {
    val vo = CropTqPicReqVO(url)
    launch({
      model.cropTqPic(vo)
    }, {
      cropTqPicRetData.value = it.data
    }, {
      cropTqPicError.call()
    })
  }

  /**
   * Each call builds a fresh FileTask with its own object key, aimed at the ANDROID_AI server and
   * business type.
   */
  fun uploadImage(context: Activity, data: ByteArray, maxScaleEdge: Int = 0) {
    val task = FileTask()
    task.ossPath = getOSSObjectKey()
    appSettingService.env()
    val serverType = OssReqServerType.ANDROID_AI
    task.server = serverType.server
    task.serverBiz = serverType.serverBiz

    // Both outcome callbacks switch to the main thread before touching LiveData, because setting a
    // value must happen there.
    ossUploadService.upData(context, task, data, maxScaleEdge, object : OssUploadCallback {
      override fun onFailure(fileTask: FileTask) {
        runOnMainThread {
          uploadError.call()
        }
      }

      // Upload progress is not forwarded to the UI.
      override fun onProgress(currentSize: Long, totalSize: Long) {

      }

      override fun onSuccess(fileTask: FileTask) {
        runOnMainThread {
          uploadFileRetData.value = fileTask
        }
      }
    }, false, false)
  }

}
