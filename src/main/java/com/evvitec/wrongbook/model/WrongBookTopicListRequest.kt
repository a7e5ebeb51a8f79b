/*
 * Query for a page of wrong-book questions; requestDeleteCurrent is declared in the body, so
 * equals, hashCode and copy ignore it.
 */
package com.evvitec.wrongbook.model

data class WrongBookTopicListRequest(
    var wrongBookId: String?,
    var bookId: String?,
    var resTqIds: List<String>?,
    var bookSourceId: String?,
    var sourceType: String?,
    var type: Int?,
    var current: Int?
) {
    // 订正删除后从第几页重新请求
    var requestDeleteCurrent: Int? = null
}
