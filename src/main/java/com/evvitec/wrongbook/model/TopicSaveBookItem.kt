/*
 * One question to save, given by its source, source tree and question ID.
 */
package com.evvitec.wrongbook.model

data class TopicSaveBookItem(
    /**
     * 来源
     */
    var bookSource: String?,
    /**
     * 来源树
     */
    var bookSourceTree: String?,
    /**
     * 题目ID
     */
    var resTqId: String?
)
