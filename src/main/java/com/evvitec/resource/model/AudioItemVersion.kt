/*
 * Mutable version entry whose properties are all var with defaults, so it can be built with no
 * arguments and filled in later.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

class AudioItemVersion:BaseResponse(){
    var selected = false
    var id = ""
    var name = ""
    var folderId = ""
}
