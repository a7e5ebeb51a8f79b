/*
 * MineStudy item adding cycle, order number and cover text to id and title.
 */
package com.evvitec.hustudy.model

data class StudyBean(
    override val id: String,
    override val title: String,
    val cycleTime: String,
    val cycleName: String,
    val orderNo: String,
    val cover: String
): MineStudy(id, title)
