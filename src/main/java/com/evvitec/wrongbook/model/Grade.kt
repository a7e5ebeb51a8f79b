/*
 * Holds a grade name and id, plus a sortCode and selection flag that both have defaults, and is
 * Java-Serializable.
 */
package com.evvitec.wrongbook.model

import java.io.Serializable

data class Grade(
    var grade: String,
    var gradeId: String,
    var sortCode: String? = null,
    var isSelected: Boolean = false)
    : Serializable
