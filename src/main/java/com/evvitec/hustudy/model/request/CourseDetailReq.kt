/*
 * Body holding orderNo, sent by both camp list and detail endpoints.
 */
package com.evvitec.hustudy.model.request

data class CourseDetailReq(
    val orderNo: String
)
