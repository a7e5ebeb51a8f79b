/*
 * Request carrying one folderId string, empty unless the caller sets it.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class WrongBookTopicRequest : BaseRequest() {
    var folderId: String = ""
}
