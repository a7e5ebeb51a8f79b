package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 教材版本筛选项
 * */
data class SpecialSubjectItemRespVO(
    //版本标识
    val id:String,
    //版本名称
    val itemName:String,
    val sortCode:Int,
    //版本下拥有的年级
    val specialItems:List<SpecialItemRespVO>
):BaseResponse()
