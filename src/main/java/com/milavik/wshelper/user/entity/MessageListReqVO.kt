/*
 * Paged message-list request; page starts at 1 and can be reassigned.
 */
package com.milavik.wshelper.user.entity

class MessageListReqVO(
    val size: Int,
    val gradeId: String,
) {
    var page: Int = 1
}
