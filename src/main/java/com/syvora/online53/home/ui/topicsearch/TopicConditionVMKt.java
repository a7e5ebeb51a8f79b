package com.syvora.online53.home.ui.topicsearch;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 获取 TopicConditionApi
 */
public final class TopicConditionVMKt {

    /**
     * Created once on first access of getTopicConditionApi, then shared by every caller.
     */
    private static final Lazy topicConditionApi = LazyKt.lazy(() -> RetrofitManager.INSTANCE.obtainService(TopicConditionApi.class));

    @NotNull
    public static final TopicConditionApi getTopicConditionApi() {
        return (TopicConditionApi)topicConditionApi.getValue();
    }
}
