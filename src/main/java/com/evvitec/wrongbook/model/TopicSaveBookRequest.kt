/*
 * Request to save questions under a grade, subject and resource ID, carrying a list of
 * TopicSaveBookItem entries.
 */
package com.evvitec.wrongbook.model

data class TopicSaveBookRequest(
    /**
     * 年级
     */
    var grade: String?,
    /**
     * 年级ID
     */
    var gradeId: String?,
    /**
     * 资源主ID
     */
    var resMainId: String?,
    /**
     * 科目
     */
    var subject: String?,
    /**
     * 科目ID
     */
    var subjectId: String?,
    /**
     * 题目集合
     */
    var tqList: MutableList<TopicSaveBookItem>?
)
