/*
 * Named group that holds its TopicDetailBean entries in a list that starts empty.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean

class TopicBean : BaseBean() {
    var name: String = ""
    var topicDetailList: MutableList<TopicDetailBean> = ArrayList()

}
