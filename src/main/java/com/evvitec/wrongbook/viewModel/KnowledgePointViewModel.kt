/*
 * Fetches a knowledge outline from WrongBookRepository and publishes the response's data in
 * topicKnowledgeResponse for observers, with loading shown through BaseViewModel's launch.
 */
package com.evvitec.wrongbook.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.model.TreeViewModel
import com.evvitec.wrongbook.model.KnowledgeRequest
import com.evvitec.wrongbook.model.TopicKnowledgeResponse
import com.evvitec.wrongbook.repository.WrongBookRepository

class KnowledgePointViewModel : BaseViewModel() {
    private val repository = WrongBookRepository()

    private val _knowledgeList = MutableLiveData<List<TreeViewModel>>()
    val knowledgeList: LiveData<List<TreeViewModel>> get() = _knowledgeList

    val topicKnowledgeResponse = MutableLiveData<TopicKnowledgeResponse>()

    /**
     * A null request is passed to the repository unchanged, and the repository decides how to
     * handle it.
     */
    fun getKnowledgeOutline(request: KnowledgeRequest?) {
        launch(
            block = { repository.getKnowledgeOutline(request) },
            success = { resp ->
                topicKnowledgeResponse.value = resp.data
            },
            showLoading = true
        )
    }
}
