/*
 * One message entry; only markRead can be changed after construction.
 */
package com.milavik.wshelper.user.entity

data class MessageItemVO(
    val id: String,
    val title: String,
    val description: String,
    val router: String,
    val pushDateStr: String,
    var markRead: Boolean
)
