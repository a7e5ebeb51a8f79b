/*
 * Declares one call that changes the selected grade and subject, with every argument optional.
 */
package com.evvitec.wshelper.router.service

/**
 * 主题：增补选择年级
 */
interface SelectGradeService {
    fun changeGrade(
        gradeId: String? = null,
        gradeName: String? = null,
        subjectId: String? = null,
        subjectName: String? = null,
        from: String? = null
    )
}
