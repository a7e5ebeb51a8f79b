package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.book.bookdesc.BookDetailInfo

//电子书详情
data class FindResInFolderResp(
    val bookId: String,
    val bookName: String,
    val imgPath: String,
    val router: String = "", //这里是安卓直接跳转用的

    val folderResTypes: MutableList<ResFirstItem>,
    val bookInfoRespVO: BookDetailInfo?,
    val emailFrontText: String?,
    val emailBehindText: String?
) : BaseResponse()
