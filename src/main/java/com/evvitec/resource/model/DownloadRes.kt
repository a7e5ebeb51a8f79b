/*
 * Carries download details: file name, URLs, a membership route, an access code and two groups of
 * optional share texts.
 */
package com.evvitec.resource.model

data class DownloadRes(
    val answerPdfUrl: String = "",
    val downloadUrl: String = "",
    val fileName: String,
    val buyMemberRouter: String,
    val accessStatus: Int,
    val popDialogDownloadInfo: PopDialogDownloadInfo,
    val popDialogWithAnswerDownloadInfo: PopDialogDownloadInfo,
) {
    /**
     * Only an accessStatus of exactly 1 grants access; any other value denies it.
     */
    fun accessFile() = accessStatus == 1

    data class PopDialogDownloadInfo(
        val copyLinkContent: String?,
        val emailBehindText: String?,
        val emailFrontText: String?,
        val emailSendContent: String?,
        val qqSendContent: String?,
        val wxSendContent: String?,
    )
}
