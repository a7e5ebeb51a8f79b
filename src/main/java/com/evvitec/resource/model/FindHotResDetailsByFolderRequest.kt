/*
 * current is the page number; all five fields start null and are set after construction.
 */
package com.evvitec.resource.model

/**
 * 热门资源按文件夹分页（res/home/findHotResDetailsByFolder）
 */
class FindHotResDetailsByFolderRequest {
    var current: Int? = null
    var folderId: String? = null
    var resHotId: String? = null
    var readResourceType: String? = null
    var readResourceSource: String? = null
}
