/*
 * Mutable request with a nullable code and a scene defaulting to "1".
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

class CheckUserPhoneWhitCodeRequest : BaseRequest() {
    var code: String? = null
    var scene: String = "1"
}
