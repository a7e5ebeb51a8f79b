/*
 * Carries optional filter fields for a home index request; every field defaults to null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class ResHomeIndexRequest(
    val gradeId: String? = null,
    val semesterId: String? = null,
    val uttid: String? = null,
    val readResourceType: String? = null,
    val readResourceSource: String? = null,
) : BaseRequest()
