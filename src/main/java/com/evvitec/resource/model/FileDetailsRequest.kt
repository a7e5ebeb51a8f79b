/*
 * Every field is nullable with a null default and there are no constructor parameters, so callers
 * assign only the ids that apply.
 */
package com.evvitec.resource.model

/**
 * 资源详情 / 下载信息的请求（res/bs/fileDetails、res/bs/fileDownloadInfo）
 */
class FileDetailsRequest {
    var bookId: String? = null
    var fileId: String? = null
    var folderId: String? = null
    var gradeId: String? = null
    var hotResId: String? = null
    var specialId: String? = null
    var readResourceType: String? = null
    var readResourceSource: String? = null
}
