package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

/*
 *<pre>
 *     @desc   : 学习阶段
 *
 *</pre>
 */

data class LearningPeriod(val gradeList: List<Grade>, val id: String, val name: String) :
    BaseResponse()
