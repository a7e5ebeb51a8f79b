/*
 * A subject id and item name, typed as a base response.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class Subject(
        val id: String,
        val itemName: String
) : BaseResponse()
