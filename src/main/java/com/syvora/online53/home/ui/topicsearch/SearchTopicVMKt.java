package com.syvora.online53.home.ui.topicsearch;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 获取 SearchTopicApi
 */
public final class SearchTopicVMKt {

    /**
     * Service is created on first read and then reused for every later call.
     */
    private static final Lazy searchTopicApi = LazyKt.lazy(() -> RetrofitManager.INSTANCE.obtainService(SearchTopicApi.class));

    @NotNull
    public static final SearchTopicApi getSearchTopicApi() {
        // Same instance every time; never null.
        return (SearchTopicApi)searchTopicApi.getValue();
    }
}
