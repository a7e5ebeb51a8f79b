/*
 * Serves the recharge data (StudyRechargeRespVO) and order creation through a LearnBeansApi
 * service. RetrofitManager builds the service on first use via a Kotlin lazy delegate, and it is
 * reused after that. Both methods just forward to it with their continuation.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 学豆 - Repository
 */
public final class LearnBeansRepository {
    @NotNull
    private final Lazy api$delegate = LazyKt.lazy(() -> createApi());

    private static final LearnBeansApi createApi() {
        return RetrofitManager.INSTANCE.obtainService(LearnBeansApi.class);
    }

    private final LearnBeansApi getApi() {
        return (LearnBeansApi)this.api$delegate.getValue();
    }

    public final Object getRecharge(@NotNull Continuation<? super Resp<StudyRechargeRespVO>> continuation) {
        return this.getApi().getRecharge(continuation);
    }

    /**
     * Sends the product list and related fields, and receives the order number and actual price in
     * a CreateOrderResponse.
     */
    public final Object createOrder(@NotNull CreateOrderRequest param, @NotNull Continuation<? super Resp<CreateOrderResponse>> continuation) {
        return this.getApi().createOrder(param, continuation);
    }
}
