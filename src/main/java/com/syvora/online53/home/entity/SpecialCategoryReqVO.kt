/*
 * Request carrying grade and semester ids, with a reassignable, nullable special type id.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseRequest

data class SpecialCategoryReqVO(val gradeId: String, val semesterId: String, var specialTypeId: Long?): BaseRequest()
