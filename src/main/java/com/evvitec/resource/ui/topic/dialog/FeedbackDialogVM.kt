/*
 * There are two independent flows through AiRepository: loading the feedback types, and submitting
 * one feedback whose outcome lands in the success event or, on failure, the error event. feedback
 * takes its record id as an argument rather than reading recordIdData.
 */
package com.evvitec.resource.ui.topic.dialog

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.resource.model.AiSearchTqFeedbackReqVO
import com.evvitec.resource.model.SyncPracticeIdNameRespVO
import com.evvitec.resource.repository.AiRepository

/**
 * The photo-search feedback dialog: the feedback types to pick from, and the feedback sent for
 * one search record.
 */
class FeedbackDialogVM : BaseViewModel() {
    private val model by lazy { AiRepository() }

    /** The search record the feedback is about. */
    val recordIdData = MutableLiveData<Long>()
    val feedbackTypeRetData = MutableLiveData<List<SyncPracticeIdNameRespVO>>()
    /**
     * SingleLiveEvent, so each result is delivered as one event rather than replayed to a
     * re-subscribing observer.
     */
    val feedbackSuccessRetData = SingleLiveEvent<Boolean>()
    val feedbackError = SingleLiveEvent<Throwable>()

    fun loadFeedbackTypeList() {
        // A null data field becomes an empty list, so observers never receive null.
        launch({ model.aiSearchTqFeedbackTypeList() }, success = { feedbackTypeRetData.value = it.data ?: emptyList() })
    }

    fun feedback(content: String, recordId: Long, typeNames: List<String>) {
        launch(
            { model.aiSearchTqFeedback(AiSearchTqFeedbackReqVO(content, recordId, typeNames)) },
            success = { feedbackSuccessRetData.value = it.data ?: false },
            failure = { feedbackError.value = it },
            showLoading = true
        )
    }
}
