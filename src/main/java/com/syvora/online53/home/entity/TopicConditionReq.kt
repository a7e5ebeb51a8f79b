package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 专题分类列表联动请求筛选参数
 * */
data class TopicConditionReq(
    var gradeId:String,//年级id
    var semester: String,
    val searchKey:String,
    var specialTypeId: String,
    var subjectId: String
) : BaseRequest()
