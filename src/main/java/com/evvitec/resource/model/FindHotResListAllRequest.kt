/*
 * current is the page number; the grade and semester ids narrow the list.
 */
package com.evvitec.resource.model

/**
 * 热门资源合集列表分页（res/home/findHotResListAll）
 */
class FindHotResListAllRequest {
    var current: Int? = null
    var gradeId: String? = null
    var semesterId: String? = null
}
