/*
 * Maps a book detail into a file-details object, keeping its id, name and the detail itself, and
 * declares the fields of the request that fetches a book's details.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseRequest
import com.evvitec.resource.model.FileDetailsRespVo

/**
 * @Description: 学习资源模块-书籍模块网络请求扩展方法
 */
fun BookDetailInfo.toFileDetailsRespVo() : FileDetailsRespVo {
    return FileDetailsRespVo().also {
        it.bookId = id
        it.bookName = name
        it.bookInfoRespVO = this
    }
}

data class BookDetailReq(
    val bookId: String,
    val gradeId: String,
    val semesterId: String,
    val readResourceType: String,
    val readResourceSource: String
) : BaseRequest()
