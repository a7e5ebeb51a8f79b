/*
 * Exposes the grade-selection API as gradeApi; each read calls SelectGradeApiKt.getGradeApi().
 */
package com.evvitec.resource.api

val gradeApi: SelectGradeApi get() = SelectGradeApiKt.getGradeApi()
