/*
 * Response with a title and TopicBean groups, each holding its TopicDetailBean entries.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseResponse

class WrongBookTopicResponse : BaseResponse() {
    var title: String = ""
    var topicList: MutableList<TopicBean> = ArrayList()
}
