/*
 * Groups points features behind one PointsApi service: querying point records, loading more goods
 * and sending interactions. The service comes from RetrofitManager on the first call to any of the
 * three methods and is shared by every later call. No method adds logic of its own; each returns
 * what the service returns.
 */
package com.syvora.online53.home.ui.interact;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PointsRepo {
    private final Lazy api = LazyKt.lazy(new Function0<PointsApi>() {
        @Override
        public PointsApi invoke() {
            return RetrofitManager.INSTANCE.obtainService(PointsApi.class);
        }
    });

    private PointsApi getApi() {
        return (PointsApi) api.getValue();
    }

    /**
     * Takes a LoadMoreRecordReq, not the LoadMoreReq used by loadMoreGoods, so the two paged calls
     * are not interchangeable.
     */
    public final java.lang.Object queryPoint(@NotNull LoadMoreRecordReq req, @NotNull Continuation<? super Resp<PointDetailRespVO>> continuation) {
        return getApi().queryPoint(req, continuation);
    }

    public final java.lang.Object loadMoreGoods(@NotNull LoadMoreReq req, @NotNull Continuation<? super Resp<PointsCommodityPage>> continuation) {
        return getApi().loadMoreGoods(req, continuation);
    }

    public final java.lang.Object interaction(@NotNull InteractionReq req, @NotNull Continuation<? super Resp<InteractionResp>> continuation) {
        return getApi().interaction(req, continuation);
    }
}
