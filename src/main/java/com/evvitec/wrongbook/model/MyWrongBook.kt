package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseResponse

/** My wrong books, one per subject. */
class MyWrongBook : BaseResponse() {
    var result: MutableList<MyWrongBookItem>? = null
}
