/*
 * Carries a nullable Int difficultyLevel alongside a nullable bookSource string.
 */
package com.evvitec.wrongbook.view.bean

data class TqAffiliatedModule(
    var difficultyLevel: Int?,
    var bookSource: String?
)
