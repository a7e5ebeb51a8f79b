package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseResponse

/** result is the id of the wrong book the questions were saved to. */
class SaveWrongBookResponse : BaseResponse() {
    var result: Long? = null
}
