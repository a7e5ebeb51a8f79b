/*
 * One resource entry: its description, id, display name, and the router target opened on tap.
 */
package com.evvitec.resource.view.matchres

import com.evvitec.foundation.base.BaseResponse

data class MatchResInfo(
    var resDesc: String,
    var resId: String,
    var resName: String,
    val router: String
) : BaseResponse()
