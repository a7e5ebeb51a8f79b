/*
 * Declares the address endpoints as a Retrofit service whose methods are Kotlin suspend functions
 * seen from Java. Each method takes a Continuation and returns Object, which holds either the
 * result or a suspension marker. All six are POST calls: list sends no body, and the others send a
 * request object as the body.
 */
package com.milavik.wshelper.user.address;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {
    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path
     * rather than the host root.
     */
    @POST("order-api/order/shopping/address/list")
    Object getAddressList(@NotNull Continuation<? super Resp<AddressListResp>> continuation);

    @POST("order-api/order/shopping/address/delete")
    Object delAddressInfo(@Body @NotNull QueryAddressReq req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    @POST("order-api/order/shopping/address/update/default")
    Object setDefaultAddress(@Body @NotNull QueryAddressReq req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    @POST("order-api/order/shopping/address/addUpdate")
    Object updateAddressInfo(@Body @NotNull UpdateAddressReq req, @NotNull Continuation<? super Resp<OperateResult<String>>> continuation);

    @POST("order-api/order/shopping/address/query")
    Object queryAddressInfo(@Body @NotNull QueryAddressReq req, @NotNull Continuation<? super Resp<AddressDetail>> continuation);

    @POST("order-api/order/shopping/address/select/area")
    Object getAddressArea(@Body @NotNull GetAddressAreaReq req, @NotNull Continuation<? super Resp<OperateResult<List<AddressPrefix>>>> continuation);
}
