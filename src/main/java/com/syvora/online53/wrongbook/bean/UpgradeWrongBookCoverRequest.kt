/*
 * Request pairing a string id with coverId, a Long like WrongBookCoverBean.id, starting at 0.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class UpgradeWrongBookCoverRequest : BaseRequest(){
    var id: String = ""
    var coverId: Long = 0
}
