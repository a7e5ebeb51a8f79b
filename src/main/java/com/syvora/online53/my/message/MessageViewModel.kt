/*
 * Loads the message list from MessageRepository through the base class's launch, with showLoading
 * set, and posts the non-null data to messageListMutableLiveData.
 */
package com.syvora.online53.my.message

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.my.message.model.MessageListResponse
import com.evvitec.foundation.base.BaseViewModel

class MessageViewModel: BaseViewModel() {
    private var repository = MessageRepository()

    var messageListMutableLiveData = MutableLiveData<MessageListResponse?>()

    /**
     * This requests the message list, and null data leaves the previous value in place.
     */
    fun getFeedBackData() {
        launch({
            repository.getMessageList()
        }, {
            it.data?.let{
                messageListMutableLiveData.value = it
            }
        }, showLoading = true)
    }
}
