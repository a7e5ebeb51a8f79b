/*
 * Response listing the electronic editions returned for the requested book.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

data class ElectronicBooksResp(
        val ebookInfos: List<ElectronicBooksItem>
) : BaseResponse()
