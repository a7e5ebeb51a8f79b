package com.syvora.online53.ability.grade.model

import com.evvitec.foundation.base.BaseResponse

/**
 * The grades to choose from, by learning period: pitem is the period, sitems its grades.
 */
class GradeListResponse : BaseResponse() {
    var selections: MutableList<Selection>? = null

    class Selection {
        var pitem: Sitems? = null
        var sitems: List<Sitems>? = null
    }

    class Sitems {
        var id: String? = null
        var name: String? = null
    }
}
