/*
 * Backs the goods detail screen with two network calls, fetching goods details and checking
 * points. Both go to one GoodsDetailApi service, which is looked up lazily from RetrofitManager.
 * The request and response types come from this same package.
 */
package com.syvora.online53.home.ui.goods;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class GoodsDetailRepo {
    private final Lazy api = LazyKt.lazy(new Function0<GoodsDetailApi>() {
        @Override
        public GoodsDetailApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(GoodsDetailApi.class);
        }
    });

    private GoodsDetailApi getApi() {
        return (GoodsDetailApi) api.getValue();
    }

    public final java.lang.Object getGoodsDetail(@NotNull GetGoodsDetailReq req, @NotNull Continuation<? super Resp<GoodsDetailResp>> continuation) {
        return getApi().getGoodsDetail(req, continuation);
    }

    /**
     * Independent of getGoodsDetail; nothing here enforces an order between the two calls, though
     * both share the one cached service.
     */
    public final java.lang.Object checkPoints(@NotNull CheckPointsReq req, @NotNull Continuation<? super Resp<CheckPointsResp>> continuation) {
        return getApi().checkPoints(req, continuation);
    }
}
