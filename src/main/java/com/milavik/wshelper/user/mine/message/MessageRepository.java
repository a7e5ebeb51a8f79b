/*
 * Repository that sends each message call straight on to a MessageApi it obtains lazily per
 * instance. It does not reuse the instance held by MessageApiKt. Each method passes the caller's
 * Continuation through unchanged, so suspension and results match calling MessageApi directly.
 */
package com.milavik.wshelper.user.mine.message;

import com.evvitec.foundation.base.BaseModel;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.milavik.wshelper.user.entity.HomeMsgStateReqVO;
import com.milavik.wshelper.user.entity.HomeMsgStateRespVO;
import com.milavik.wshelper.user.entity.MessageListReqVO;
import com.milavik.wshelper.user.entity.MessageListRespVO;
import com.milavik.wshelper.user.entity.ReadMsgReqVO;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageRepository extends BaseModel {
    /**
     * The default lazy mode is synchronized, so obtainService runs at most once per repository.
     */
    @NotNull
    private final Lazy api=LazyKt.lazy(() -> {
            return RetrofitManager.INSTANCE.obtainService(MessageApi.class);
    });

    /**
     * The cast is needed because the Lazy field is declared as a raw type.
     */
    private final MessageApi getApi(){
        return (MessageApi)this.api.getValue();
    }

    /**
     * The returned Object is either the response or the suspension marker.
     */
    public final Object page(@NotNull MessageListReqVO vo, @NotNull Continuation<? super Resp<MessageListRespVO>> continuation){
        return this.getApi().page(vo, continuation);
    }

    public final Object readMsg(@NotNull ReadMsgReqVO vo, @NotNull Continuation<? super Resp<Boolean>> continuation){
        return this.getApi().readMsg(vo, continuation);
    }

    public final Object homeMsgState(@NotNull HomeMsgStateReqVO vo, @NotNull Continuation<? super Resp<HomeMsgStateRespVO>> continuation){
        return this.getApi().homeMsgState(vo, continuation);
    }
}
