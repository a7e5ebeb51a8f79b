/*
 * Response that carries only a single Boolean result value.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class BooleanResp(val result: Boolean) : BaseResponse() {
}
