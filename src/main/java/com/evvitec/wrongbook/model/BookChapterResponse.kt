/*
 * Carries a book's subject, grade, title and chapter tree as a BaseResponse.
 */
package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseResponse

/**
 * bookDirTree may be null, but manualClassList is declared non-null.
 */
data class BookChapterResponse(
    var bookId: String?,
    var gradeId: String?,
    var gradeName: String?,
    var router: String?,
    var subjectId: String?,
    var subjectName: String?,
    var title: String?,
    var bookDirTree: List<BookChapterItem>?,
    var manualClassList: List<CheBieInfo>
) : BaseResponse()
