/*
 * Confirmation request that carries all selected items in one string field.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class MultipleProductConfirmOrderReqVO(val items:String):BaseRequest()
