package com.evvitec.wszs.learning.module.course.entity

/**
 *时刻上传
 */
data class DataCollectReq(
    var description : String = "",
    val pictureUrl : String = ""
)
