/*
 * Carries scanned QR content, empty by default, with optional resource type and source.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * Func:二维码扫码识别的请求
 */
class QrCodeRequest :BaseRequest(){
    var readResourceType:String?=null
    var readResourceSource:String?=null
    var qrContent:String=""

}
