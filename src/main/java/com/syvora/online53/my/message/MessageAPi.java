/*
 * Declares the suspend-style Retrofit endpoint that fetches the user's message list.
 */
package com.syvora.online53.my.message;

import com.syvora.online53.my.message.model.MessageListResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.POST;

/**
 * 消息 API
 */
public interface MessageAPi {

    @POST("zs-bs-api/msg/messageList")
    Object getMessageList(@NotNull Continuation<? super Resp<MessageListResponse>> continuation);
}
