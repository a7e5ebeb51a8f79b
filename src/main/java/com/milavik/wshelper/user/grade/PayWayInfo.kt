/*
 * Payment option with a mutable selected flag, false until set.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

data class PayWayInfo(
    val id:Int,
    val name:String):BaseResponse(){
    var selected = false
}
