/*
 * Request with a single field, the grade id string.
 */
package com.syvora.online53.model

data class PaperTypeRequest(
    /** 体系年级 */
    val gradeId: String
)
