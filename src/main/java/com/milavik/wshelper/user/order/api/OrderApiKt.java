/*
 * Holds one OrderApi that RetrofitManager creates on the first getOrderApi call and that later
 * calls reuse.
 */
package com.milavik.wshelper.user.order.api;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class OrderApiKt {
   /**
    * Kotlin lazy defaults to synchronized initialization, so concurrent first calls still receive
    * a single instance.
    */
   @NotNull
   private static final Lazy orderApi$delegate = LazyKt.lazy(() -> RetrofitManager.INSTANCE.obtainService(OrderApi.class));

   @NotNull
   public static final OrderApi getOrderApi() {
      return (OrderApi) orderApi$delegate.getValue();
   }
}
