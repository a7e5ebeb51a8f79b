/*
 * Groups member equity entries under one title as a response type.
 */
package com.evvitec.helper53.widget.member.data

import com.evvitec.foundation.base.BaseResponse

data class MemberEquitiesData(val title:String, val items:List<MemberEquitiesItemData>):BaseResponse()
