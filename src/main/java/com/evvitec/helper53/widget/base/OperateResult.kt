/*
 * Wraps one mutable result value of any type in the shared response type.
 */
package com.evvitec.helper53.widget.base

import com.evvitec.foundation.base.BaseResponse

data class OperateResult<T>(var result: T) : BaseResponse()
