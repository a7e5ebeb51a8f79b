/*
 * MineStudy variant carrying only the shared id and title.
 */
package com.evvitec.hustudy.model

data class TitleBean(
    override val id: String,
    override val title: String
): MineStudy(id, title)
