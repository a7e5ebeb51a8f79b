/*
 * Carries an order's payment status result; being Serializable, it can be put into an Intent or
 * Bundle.
 */
package com.milavik.wshelper.user.entity.response

import java.io.Serializable

data class PayStatusResp(
    var orderNo: Long,
    var businessStatusErrorStr: String?,
    var successUrl: String?,
    var errMsg: String?,
    var successToast: String?,
    var errCode: Int?,
    var status: Int,
) : Serializable
