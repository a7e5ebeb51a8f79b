/*
 * Retrofit suspend endpoints for message paging, marking a message read and checking the home
 * unread state. All three POST a request object as their body.
 */
package com.milavik.wshelper.user.mine.message;

import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.user.entity.HomeMsgStateReqVO;
import com.milavik.wshelper.user.entity.HomeMsgStateRespVO;
import com.milavik.wshelper.user.entity.MessageListReqVO;
import com.milavik.wshelper.user.entity.MessageListRespVO;
import com.milavik.wshelper.user.entity.ReadMsgReqVO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <B>说明：</B>消息接口
 */
public interface MessageApi {
    /**
     * Returns one page of messages, chosen by the fields of MessageListReqVO.
     */
    @POST("message-api/message/page")
    public Object page(@Body @NotNull MessageListReqVO vo,
                                @NotNull Continuation<?
                                    super Resp<MessageListRespVO>> continuation);

    /**
     * The Boolean reports the outcome of the read request.
     */
    @POST("message-api/message/readMsg")
    public Object readMsg(@Body @NotNull ReadMsgReqVO vo,
                          @NotNull Continuation<?
                              super Resp<Boolean>> continuation);
    /**
     * Its HomeMsgStateRespVO carries hasUnReadMsg, the flag behind the home unread indicator.
     */
    @POST("message-api/message/getClientHomeMsgState")
    public Object homeMsgState(@Body @NotNull HomeMsgStateReqVO vo,
                               @NotNull Continuation<?
                                   super Resp<HomeMsgStateRespVO>> continuation);
}
