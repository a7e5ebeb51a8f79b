/*
 * Same shape as the by-folder request, but keyed by id and type instead of folderId and resHotId.
 */
package com.evvitec.resource.model

/**
 * 热门资源详情分页（res/home/findHotResDetails）
 */
class FindHotResDetailsRequest {
    var current: Int? = null
    var id: String? = null
    var type: String? = null
    var readResourceType: String? = null
    var readResourceSource: String? = null
}
