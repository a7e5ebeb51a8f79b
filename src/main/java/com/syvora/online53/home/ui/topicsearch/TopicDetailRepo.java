/*
 * Fetches topic details by handing a TopicDetailReq and the caller's continuation to a
 * TopicDetailApi service. The service is created from RetrofitManager when first needed and then
 * reused for this instance.
 */
package com.syvora.online53.home.ui.topicsearch;

import com.syvora.online53.home.entity.TopicDetailReq;
import com.syvora.online53.home.entity.TopicDetailResp;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class TopicDetailRepo {
    private final Lazy api = LazyKt.lazy(new Function0<TopicDetailApi>() {
        @Override
        public TopicDetailApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(TopicDetailApi.class);
        }
    });

    private TopicDetailApi getApi() {
        return (TopicDetailApi) api.getValue();
    }

    /**
     * The Object result is either a Resp of TopicDetailResp or the suspension marker, with the
     * response then delivered through the continuation.
     */
    public final java.lang.Object getTopicDetail(@NotNull TopicDetailReq req, @NotNull Continuation<? super Resp<TopicDetailResp>> continuation) {
        return getApi().getTopicDetail(req, continuation);
    }
}
