package com.syvora.online53.wrong.model

import com.evvitec.foundation.base.BaseResponse

/** The exported file's address; empty while the export is still being made. */
class WrongBookExportResponse : BaseResponse() {
    var url: String? = null
    var fileIdentifier: String? = null
}
