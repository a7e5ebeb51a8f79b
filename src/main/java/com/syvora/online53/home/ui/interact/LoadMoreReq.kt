/*
 * Has the same fields as InteractionReq, but page comes first, so positional constructor arguments
 * go in a different order.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseRequest

data class LoadMoreReq(
        val page:Int,
        val gradeId	:String,
        val semesterId	:String,
        val subjectId	:String,
):BaseRequest()
