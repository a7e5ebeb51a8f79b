/*
 * Gives callers one object for the home-page endpoints. Each public method forwards its request
 * and Continuation unchanged to the lazily created FirstPageApi service.
 */
package com.syvora.online53.home.ui.firstpage;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * 首页 数据仓库
 */
public final class FirstPageRepo {

    /**
     * RetrofitManager builds the service on first access. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls share one instance.
     */
    private final Lazy api$delegate = LazyKt.lazy(() -> RetrofitManager.INSTANCE.obtainService(FirstPageApi.class));

    private final FirstPageApi getApi() {
        // A cast is needed because the Lazy field is raw.
        return (FirstPageApi) this.api$delegate.getValue();
    }

    /**
     * 获取首页数据
     */
    public final Object getHomeData(@NotNull GradeRequest gradeRequest, @NotNull Continuation<? super Resp<HomeResponse>> continuation) {
        // This returns whatever the suspend call returns, including the suspension marker, so it
        // must be called from a coroutine.
        return getApi().getHomeData(gradeRequest, continuation);
    }

    /**
     * 获取线索列表
     */
    public final Object getNewsList(@NotNull NewsReq req,
                                    @NotNull Continuation<? super Resp<NewsResp>> continuation) {
        return getApi().getNewsList(req, continuation);
    }

    /**
     * 增加分享数
     */
    public final Object increaseNewsShareNumber(@NotNull IncreaseNewsShareNumberReq req,
                                                @NotNull Continuation<? super Resp<Object>> continuation) {
        return getApi().increaseNewsShareNumber(req, continuation);
    }
}
