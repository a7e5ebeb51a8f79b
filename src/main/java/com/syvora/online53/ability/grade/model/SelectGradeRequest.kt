package com.syvora.online53.ability.grade.model

import com.evvitec.foundation.base.BaseRequest

/** fromPage is the page that opened the grade choice, empty when none was given. */
class SelectGradeRequest : BaseRequest() {
    var fromPage: String = ""
}
