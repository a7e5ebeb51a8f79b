/*
 * Nested, optionally, in ExchangeInfo.popupInfo; all eight fields are nullable strings, so readers
 * must handle null.
 */
package com.evvitec.wshelper.router.entity

import com.evvitec.foundation.base.BaseResponse

data class PopupInfo(val content: String?, val buttonTxt: String?, val icon: String?, val titleIcon: String?, val router: String?, val skuId: String?, val productName: String?, val productId: String?) : BaseResponse()
