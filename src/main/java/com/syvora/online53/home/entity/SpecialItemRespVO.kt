/*
 * Holds one special item's icons, id, name, sort order and router key, plus a mutable selection
 * flag.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 专题子项-成员数据结构
 * */
data class SpecialItemRespVO(
    val backIconInSearch:String,
    val iconInHome:String,
    val iconInSearch:String,
    val id:Long,
    val itemName:String,
    val sortCode:Int,
    //路由参数key
    val router:String
):BaseResponse(){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts false on
     * each instance.
     */
    var selected:Boolean = false
}
