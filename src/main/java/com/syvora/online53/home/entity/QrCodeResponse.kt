/*
 * Returns a scanned code's name, its type, and a router string that defaults to empty.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * Func:二维码扫码识别的返回
 */
class QrCodeResponse :BaseResponse(){
    var name:String?=null
    var type:String?=null
    var router:String=""
}
