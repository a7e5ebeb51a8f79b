package com.evvitec.wrongbook.model

/**
 * 备考本列表数据
 */
data class MyWrongBookItem(
    var id: Long? = null,
    var subject: String? = null,
    var subjectId: String? = null,
    var url: String? = null,
    var iconImg: String? = null,
    var router: String? = null,
    var wrongTopicCount: Int? = null,
    var wrongTopicDimensionList: List<TopicDimension>? = null
)
