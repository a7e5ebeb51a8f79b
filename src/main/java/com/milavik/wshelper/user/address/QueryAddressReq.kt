/*
 * BaseRequest subclass carrying just the id to query by.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseRequest

data class QueryAddressReq(val id: String) : BaseRequest()
