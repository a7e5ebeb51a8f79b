package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

/*
 *<pre>
 *     @desc   : 年级
 *
 *</pre>
 */

data class Grade(
    val id: String,
    val name: String,
    var selected: Boolean
) : BaseResponse()
