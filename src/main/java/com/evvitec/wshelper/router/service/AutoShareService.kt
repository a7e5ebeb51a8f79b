/*
 * Declares share-popup operations: a download popup that reports a Boolean through its callback,
 * sending a link by book id, and sending plain text.
 */
package com.evvitec.wshelper.router.service

/**
 * 主题：自动匹配引流工具弹窗
 */
interface AutoShareService {
    fun showDownloadPopWindow(fileId:String, fileName:String, fileUrl:String, fileType:String, callback:(Boolean)->Unit, extra:String? = null)

    fun sendLinkByBookId(bookid: String)

    fun sendOnlyText(title:String,content:String,url:String,source:String, extra:String?=null)
}
