package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse
import com.milavik.wshelper.user.grade.LearningPeriod
import com.milavik.wshelper.user.grade.PayWayInfo
import com.milavik.wshelper.user.grade.SemesterItem
import com.milavik.wshelper.user.grade.SubjectItem

/**
 * 专题-筛选-返回项
 */
data class TopicConditionResp(
    val learningPeriods:List<LearningPeriod>?,
    val specialItems:List<SubjectItem>?,
    val subjectItems:List<SubjectItem>?,
    //缴费方式
    val paymentMethods:List<PayWayInfo>,
    val semesterItems:List<SemesterItem>?
) : BaseResponse()
