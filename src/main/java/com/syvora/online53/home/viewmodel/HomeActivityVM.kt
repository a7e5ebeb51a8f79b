/*
 * Holds the home screen's state and runs its requests through the base class launch helper: QR
 * code scans, device saves, new-user guide pop-ups and overall dialogs chosen by grade and
 * position. Each request runs its repository call in the block lambda. On success it posts
 * non-null data to a LiveData that the screen observes; null data leaves the previous value in
 * place. The guide and overall-dialog requests also fire a one-shot error event and pass the error
 * to the toast handler. The screen pushes window focus and guided view positions in, and they are
 * kept here for observers.
 */
package com.syvora.online53.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.DeviceRequest
import com.syvora.online53.home.entity.GuidePopUpsAppRequest
import com.syvora.online53.home.entity.GuidePopUpsAppResponse
import com.syvora.online53.home.entity.QrCodeData
import com.syvora.online53.home.entity.QrCodeRequest
import com.syvora.online53.home.repository.HomeRepo
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.resource.book.bookdesc.OverallDialogResponse
import com.evvitec.resource.model.FindDialogByPositionRequest
import com.evvitec.resource.repository.ResourceHomeRepository

class HomeActivityVM: BaseViewModel() {

    /**
     * Serves the QR, device and guide calls; overall dialogs use the separate repository below.
     */
    private val repository = HomeRepo()

    // 用于处理整体弹窗的数据请求(分年级获取整体弹窗)
    private val repositoryForOverallDialog = ResourceHomeRepository()
    /**
     * Only qrCodeScan's success path writes this, and it is exposed read-only as qrCodeData.
     */
    private val _qrCodeResp = MutableLiveData<QrCodeData>()
    val qrCodeData: LiveData<QrCodeData>
        get() = _qrCodeResp

    // 请求新手快速指引数据结果(首页)
    val guidePopUpsAppResponse = MutableLiveData<GuidePopUpsAppResponse>()

    // 请求新手快速指引出错
    val requestGuidePopUpError = SingleLiveEvent<Void>()



    private val _onWindowObtainFocus = MutableLiveData<Boolean>()
    val onWindowObtainFocus: LiveData<Boolean>
        get() = _onWindowObtainFocus

    fun qrCodeScan(req: QrCodeRequest) {
        launch(
            block = {
                repository.qrCodeScan(req)
            },
            success = {
                it.data?.let { data ->
                    _qrCodeResp.value = data
                }
            },
            showLoading = false
        )
    }

    /**
     * The success lambda is empty, so the response is discarded and nothing is published.
     */
    fun saveOrUpdate(req: DeviceRequest) {
        launch(
            block = {
                repository.saveOrUpdate(req)
            },
            success = {

            },
            showLoading = false
        )
    }

    fun onWindowFocus(it: Boolean) {
        _onWindowObtainFocus.value = it
    }

    // 新手快速指引请求数据(首页)
    fun guidePopUpsApp(request: GuidePopUpsAppRequest) {
        launch({
            repository.guidePopUpsApp(request)
        }, {
            it.data?.let { data ->
                guidePopUpsAppResponse.value = data
            }
        }, {
            requestGuidePopUpError.call()
            getToastErrorHandler()(it)
        }, showLoading = false)
    }

    // 整体弹窗请求控制
    var overallDialogResponse = MutableLiveData<OverallDialogResponse>()
    // 整体弹窗请求出错
    val requestOverallDialogError = SingleLiveEvent<Void>()
    // 按年级和位置请求整体弹窗
    fun findDialogByPosition(grade: String?, position: String?) {
        // 定义请求数据
        val request = FindDialogByPositionRequest()
        request.grade = grade
        request.position = position

        // Unlike the other requests here, this one passes showLoading = true, so the loading
        // indicator appears while it runs.
        launch({
            repositoryForOverallDialog.findDialogByPosition(request)
        }, {
            it.data?.let { data ->
                overallDialogResponse.value = data
            }
        }, {
            requestOverallDialogError.call()
            getToastErrorHandler()(it)

        }, showLoading = true)
    }

    // 需要指引功能点位的视图位置信息
    var functionViewLocation = MutableLiveData<IntArray>()

}
