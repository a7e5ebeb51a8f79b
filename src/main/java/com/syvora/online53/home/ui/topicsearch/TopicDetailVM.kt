/*
 * Loads a topic's detail through a lazily built repository and posts the response data to
 * topicDetailResp.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.lifecycle.MutableLiveData

import com.syvora.online53.home.entity.TopicDetailReq
import com.syvora.online53.home.entity.TopicDetailResp
import com.evvitec.foundation.base.BaseViewModel

class TopicDetailVM : BaseViewModel() {
    private val repo: TopicDetailRepo by lazy {
        TopicDetailRepo()
    }
    val topicDetailResp = MutableLiveData<TopicDetailResp>()
    private var current = 1

    fun getTopicDetail(id: String) {
        val req = TopicDetailReq(id, current, 1000)
        launch({ repo.getTopicDetail(req) }, {
            // A null data field leaves the previous value in place, so observers get no update.
            it.data?.let { data ->
                topicDetailResp.value = data
            }
        })
    }
}
