/*
 * Body for listStudyCamp, carrying only a grade id.
 */
package com.evvitec.hustudy.model.request

data class StudyListRequest(val gradeId: String)
