/*
 * One practice entry with an icon, a topic name and a route to open it.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeItem(
    val icon: String,

    val name: String,//专题名称

    val router: String//路由地址

) : BaseResponse()
