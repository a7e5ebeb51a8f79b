/*
 * Pairs city, grade and an integer position with optional subject and semester ids that default to
 * null.
 */
package com.syvora.online53.model

data class RealQuestionRequest(
    val cityName: String,
    val gradeId: String,
    val position: Int,
    val subjectId: String? = null,
    val semesterId: String? = null
) {
    companion object {
        const val REAL_QUESTION = 1
        const val RESOURCE = 0
    }
}
