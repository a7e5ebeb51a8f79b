/*
 * Sealed parent through which StudyBean and TitleBean share id and title.
 */
package com.evvitec.hustudy.model

sealed class MineStudy(
    open val id: String,
    open val title: String,
)
