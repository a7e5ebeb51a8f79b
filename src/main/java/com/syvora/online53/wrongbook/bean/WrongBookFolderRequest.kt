/*
 * Request that adds a single folderId string, empty by default.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class WrongBookFolderRequest : BaseRequest(){
    var folderId: String = ""
}
