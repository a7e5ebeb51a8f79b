/*
 * Holds one study-bean transaction record as nullable strings, where only quantity must be passed
 * when it is built.
 */
package com.milavik.wshelper.user.mine.payrecords

import com.evvitec.foundation.base.BaseResponse

data class StudyBeanTradeVO(
    var quantity: String?,
    var transactionTime: String? = null,
    var transactionType: String? = null,
    var icon: String? = null,
    var endTime: String? = null,
) : BaseResponse()
