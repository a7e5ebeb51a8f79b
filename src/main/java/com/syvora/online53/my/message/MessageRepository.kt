/*
 * Fetches the message list through a Retrofit service that is created on the first call and kept
 * for the repository's lifetime.
 */
package com.syvora.online53.my.message

import com.syvora.online53.my.message.model.MessageListResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager

class MessageRepository {
    private val api by lazy { RetrofitManager.obtainService(MessageAPi::class.java) }

    suspend fun getMessageList(): Resp<MessageListResponse> =
        api.getMessageList()
}
