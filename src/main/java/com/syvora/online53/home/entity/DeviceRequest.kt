/*
 * Holds device and app identity fields for a request, defaulting the push channel to "1" and the
 * platform to "android".
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

class DeviceRequest :BaseRequest(){
    var deviceId:String?=null

    var utdid:String?=null

    var iMEI:String?=null

    var mac:String?=null

    var model:String?=null

    var appChannel:String?=null

    var appVersion:String?=null

    var pushChannel:String="1"

    var platform:String="android"


}
