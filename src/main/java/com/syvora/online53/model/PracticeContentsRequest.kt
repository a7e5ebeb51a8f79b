/*
 * Carries three required, non-null string ids (grade, region and subject) as one immutable value.
 */
package com.syvora.online53.model

data class PracticeContentsRequest(
    val gradeId: String,
    val regionId: String,
    val subjectId: String
)
