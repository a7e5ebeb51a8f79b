package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseRequest

/**
 * bookId	String	教材id
 */
data class WrongBookBookChapters(
        var bookId: String,
        val manualClasseId: String? = null
): BaseRequest()
