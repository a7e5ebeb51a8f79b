package com.syvora.online53.ability.grade.model

import com.evvitec.foundation.base.BaseRequest

/** The grade a signed-in user picked, saved on the server. */
class UserInfoRequest : BaseRequest() {
    var grade: String = ""
    var gradeName: String = ""
}
