/*
 * Pages through physical goods by forwarding a LoadMoreReq to a PhysicalMallApi service. The
 * service is fetched from RetrofitManager on first use and cached for this instance.
 */
package com.syvora.online53.home.ui.interact;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;

public final class PhysicalMallRepo {
    private final Lazy api = LazyKt.lazy(new Function0<PhysicalMallApi>() {
        @Override
        public PhysicalMallApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(PhysicalMallApi.class);
        }
    });

    private PhysicalMallApi getApi() {
        return (PhysicalMallApi) api.getValue();
    }

    /**
     * Returns the same PointsCommodityPage type as PointsRepo.loadMoreGoods and takes the same
     * request type, but goes through a separate service.
     */
    public final java.lang.Object loadPhysicalGoods(@Body @NotNull LoadMoreReq req, @NotNull Continuation<? super Resp<PointsCommodityPage>> continuation) {
        return getApi().loadPhysicalGoods(req, continuation);
    }
}
