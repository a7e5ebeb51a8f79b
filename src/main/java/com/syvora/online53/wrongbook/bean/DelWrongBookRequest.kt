/*
 * Request that adds a single id string, empty by default, to the BaseRequest fields.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class DelWrongBookRequest : BaseRequest(){
    var id: String = ""
}
