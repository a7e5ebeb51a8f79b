/*
 * Request carrying a required, immutable version id and subject id.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class Version(val versionId:String,val subjectId:String): BaseRequest()
