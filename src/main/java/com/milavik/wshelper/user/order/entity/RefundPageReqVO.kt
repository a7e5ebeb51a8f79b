/*
 * Request for one page of refunds, giving page, page size and a search key.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseRequest

data class RefundPageReqVO(val page:Int,val size:Int,val searchKey:String):BaseRequest()
