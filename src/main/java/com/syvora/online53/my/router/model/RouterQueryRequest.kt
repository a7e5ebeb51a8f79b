package com.syvora.online53.my.router.model

import com.evvitec.foundation.base.BaseRequest

/** The routes of one module (moduleId), narrowed to those whose name holds name. */
class RouterQueryRequest : BaseRequest() {
    var moduleId: String? = null
    var name: String? = null
}
