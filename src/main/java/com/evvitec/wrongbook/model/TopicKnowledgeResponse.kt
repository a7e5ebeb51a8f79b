/*
 * Holds a knowledge-point list that starts empty rather than null.
 */
package com.evvitec.wrongbook.model

class TopicKnowledgeResponse {

    /**
     * 知识点列表
     */
    var knowlRspOutlineList: MutableList<KnowledgeItem> = mutableListOf()

}
