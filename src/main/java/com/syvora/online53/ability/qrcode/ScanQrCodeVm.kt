/*
 * Sends a scanned QR code request through ScanQrCodeRepo and publishes a non-null response. A
 * failure shows a toast through the shared error handler and then fires requestError. It also
 * reads the logged-in user's traceGrade from a UserService looked up by its route path.
 */
package com.syvora.online53.ability.qrcode

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.QrCodeRequest
import com.syvora.online53.home.entity.QrCodeResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class ScanQrCodeVm : BaseViewModel() {

    private val scanQrCodeRepo by lazy { ScanQrCodeRepo() }


    //扫码请求结果
    val scanQrCodeResp = MutableLiveData<QrCodeResponse>()
    //请求错误
    val requestError = SingleLiveEvent<Void>()

    /**
     * The service is looked up on the first getUserGrade call, not when the view model is built.
     */
    private val userService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    /**
     * 获取用户的年级
     */
    fun getUserGrade():String = userService.loginUser.traceGrade


    /**
     * 扫码接口
     */
    fun scanQrCode(req: QrCodeRequest){
        launch({
            scanQrCodeRepo.scanQrCode(req)
        },success = {
            baseData ->
            val data = baseData.data
            if (data == null){
                // Null data exits without updating scanQrCodeResp or firing requestError, so
                // observers see nothing.
                return@launch
            }
            scanQrCodeResp.value = data
        },failure = {
            getToastErrorHandler()(it)
            requestError.call()
        })
    }



}
