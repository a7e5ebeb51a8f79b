/*
 * Request that adds one bookId string, empty by default, to BaseRequest.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class WrongBooklistRequest : BaseRequest(){
    var bookId: String = ""
}
