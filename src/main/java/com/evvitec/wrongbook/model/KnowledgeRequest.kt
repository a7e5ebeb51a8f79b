package com.evvitec.wrongbook.model

/**
 *    desc   : 错题本知识点大纲请求
 * type is the view (3 = by knowledge point), current the page.
 */
class KnowledgeRequest {
    var wrongBookId: String? = null
    var bookId: String? = null
    var bookSourceId: String? = null
    var sourceType: String? = null
    var type: Int? = null
    var current: Int? = null
}
