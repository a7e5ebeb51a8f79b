/*
 * Request to preview a paper, given its Long id and a preview type.
 */
package com.syvora.online53.model

data class PaperPreviewRequest(
    val paperId: Long,//试卷id
    val type: Int//预览类型
)
