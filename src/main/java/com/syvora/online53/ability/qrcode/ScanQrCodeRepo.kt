/*
 * Forwards a QrCodeRequest to ScanQrCodeApi.scanQrCode and returns its Resp unchanged. The service
 * is obtained on first use and kept.
 */
package com.syvora.online53.ability.qrcode

import com.syvora.online53.home.entity.QrCodeRequest
import com.syvora.online53.home.entity.QrCodeResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager

class ScanQrCodeRepo {
    private val api by lazy { RetrofitManager.obtainService(ScanQrCodeApi::class.java) }

    suspend fun scanQrCode(req: QrCodeRequest): Resp<QrCodeResponse> =
        api.scanQrCode(req)
}
