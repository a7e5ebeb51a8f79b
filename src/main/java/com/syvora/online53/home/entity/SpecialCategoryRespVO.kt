package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * 专题-分类-筛选-呈现所需数据
 * */
data class SpecialCategoryRespVO(
    //课程分类
    val specialItems:List<SpecialItemRespVO>,
    //教材版本
    val subjectItems:List<SpecialSubjectItemRespVO>,
    //缴费方式
    val paymentMethods:List<IdNameRespVO>,
    //排序方式
    val sortTypeItem:List<IdNameRespVO>
):BaseResponse()
