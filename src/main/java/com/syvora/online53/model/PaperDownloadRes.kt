/*
 * Download result for a paper: both URLs default to empty strings, the file name is required, and
 * two dialog blocks carry share texts.
 */
package com.syvora.online53.model

data class PaperDownloadRes (
    val answerPdfUrl: String = "",//学生答案单
    val downloadUrl: String = "",//学生答题单下载地址
    val fileName: String, //"文件名称"
    val popDialogDownloadInfo: PopDialogDownloadInfo,//下载弹窗
    val popDialogWithAnswerDownloadInfo: PopDialogDownloadInfo,//带答案下载弹窗

    ){
    /**
     * Every text here is nullable, so any share channel may be absent.
     */
    data class PopDialogDownloadInfo (
        val copyLinkContent: String?,//	复制的链接内容
        val emailBehindText: String?,//	邮箱后面的字
        val emailFrontText: String?,//	邮箱前面的字
        val emailSendContent: String?,//	邮箱的发送的内容
        val qqSendContent: String?,//	qq的发送的内容
        val wxSendContent: String?//	微信的发送的内容
    )
}
