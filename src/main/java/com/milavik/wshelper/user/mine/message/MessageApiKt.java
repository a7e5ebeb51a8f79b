/*
 * Gives shared access to a MessageApi created lazily on first request.
 */
package com.milavik.wshelper.user.mine.message;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class MessageApiKt {
    /**
     * With NONE there is no locking, so concurrent first calls from several threads could each
     * create an instance.
     */
    @NotNull
    private static final Lazy<MessageApi> messageApi = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        return RetrofitManager.INSTANCE.obtainService(MessageApi.class);
    });

    @NotNull
    public static final MessageApi getMessageApi(){
        return messageApi.getValue();
    }
}
