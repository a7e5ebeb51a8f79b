/*
 * One member equity entry read from JSON.
 */
package com.evvitec.helper53.widget.member.data

import com.google.gson.annotations.SerializedName
import com.evvitec.foundation.base.BaseResponse

/**
 * Gson maps JSON keys icon and name onto image and title.
 */
data class MemberEquitiesItemData(@SerializedName(value = "icon") var image:String="", @SerializedName(value = "name") var title:String="", @SerializedName(value = "router") var router:String="") : BaseResponse()
