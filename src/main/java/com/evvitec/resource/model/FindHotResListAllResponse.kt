/*
 * Every field may be null, so readers must not assume a list or a more flag is present.
 */
package com.evvitec.resource.model

/**
 * 热门资源合集：本页列表，是否还有下一页，"更多"的路由
 */
class FindHotResListAllResponse {
    var hotResListRespVo: MutableList<HotResRespVo>? = null
    var more: Boolean? = null
    var router: String? = null
}
