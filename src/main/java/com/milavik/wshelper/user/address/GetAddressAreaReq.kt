/*
 * BaseRequest subclass whose only payload is one id string.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseRequest

data class GetAddressAreaReq(val id: String) : BaseRequest()
