/*
 * Response holding WrongBookCoverBean entries in a list that starts empty rather than null.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseResponse

class WrongBookCoverResponse : BaseResponse(){
    var result: MutableList<WrongBookCoverBean> = ArrayList()
}
