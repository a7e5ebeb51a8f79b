/*
 * Response body for a book's folder tree, carrying the book's identity, cover image, resource
 * types, catalogue items, matching tools, detail info and the email prefix and suffix texts.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.book.bookdesc.BookDetailInfo
import com.evvitec.resource.view.matchtool.MatchToolInfo

data class BookFolderTreeResp(

    val bookId: String,

    val bookName: String,

    val imgPath: String,

    val router: String = "",

    val resTypeInfos: List<ResTypeInfo>,

    val folderTrees: List<BookCatalogueItem>,

    val matchingTools: List<MatchToolInfo>,
    /*
    * 书籍信息
    * */
    val bookInfo: BookDetailInfo?,

    val emailFrontText: String?,

    val emailBehindText: String?
) : BaseResponse()
