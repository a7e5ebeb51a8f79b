package com.evvitec.resource.model

import java.io.Serializable

/**
 * 书架上的一本书（isAddBook 为“添加图书”格子）
 */
data class BookSelfInfo(
    val bookImg: String? = null,
    val subject: String? = null,
    val gradle: String? = null,
    val router: String? = null,
    val isAddBook: Boolean = false,
) : Serializable
