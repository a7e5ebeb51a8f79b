/*
 * Wraps SettingApi in a repository whose methods forward their arguments and Continuation
 * unchanged to the same-named service call. Suspension, thrown exceptions and the Resp result
 * therefore come straight from Retrofit. The service is fetched from RetrofitManager on first use.
 */
package com.milavik.wshelper.user.setting;

import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingRepo {
   /**
    * The delegate belongs to each instance, so every SettingRepo makes its own obtainService call;
    * whether that yields a shared service depends on RetrofitManager.
    */
   @NotNull
   private final Lazy api$delegate = LazyKt.lazy(() -> RetrofitManager.INSTANCE.obtainService(SettingApi.class));

   /**
    * Every public method goes through here, so whichever one runs first initializes the service.
    */
   private final SettingApi getApi() {
      return (SettingApi)this.api$delegate.getValue();
   }

   public final Object getAppSettings(@NotNull BaseRequest request, @NotNull Continuation<? super Resp<AppSettingResponse>> continuation) {
      return this.getApi().getAppSettings(request, continuation);
   }

   public final Object bindQQ(@NotNull BindQQReq bingQQReq, @NotNull Continuation<? super Resp<BaseResponse>> continuation) {
      return this.getApi().bindQQ(bingQQReq, continuation);
   }

   public final Object bindWechat(@NotNull BindQQReq bindQQReq, @NotNull Continuation<? super Resp<BaseResponse>> continuation) {
      return this.getApi().bindWechat(bindQQReq, continuation);
   }

   public final Object rewardSetting(@NotNull Continuation<? super Resp<List<RewardSettingResponse>>> continuation) {
      return this.getApi().rewardSetting(continuation);
   }

   public final Object queryServiceAgreement(@NotNull Continuation<? super Resp<ServiceAgreementListResponse>> continuation) {
      return this.getApi().queryServiceAgreement(continuation);
   }
}
