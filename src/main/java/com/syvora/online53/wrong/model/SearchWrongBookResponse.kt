/*
 * Wraps a wrong-book search reply; records stays null when the reply carries no list.
 */
package com.syvora.online53.wrong.model

import com.syvora.online53.wrongbook.bean.MyWrongBookBean
import com.evvitec.foundation.base.BaseResponse

/** The wrong books found. */
class SearchWrongBookResponse : BaseResponse() {
    var records: List<MyWrongBookBean>? = null
}
