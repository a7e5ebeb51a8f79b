/*
 * Request pairing a string id with a name string, both empty by default.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class UpgradeWrongBookNameRequest : BaseRequest() {
    var id: String = ""
    var name: String = ""
}
