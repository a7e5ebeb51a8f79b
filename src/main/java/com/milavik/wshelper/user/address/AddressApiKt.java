/*
 * Holds one lazily built AddressApi, created through the shared RetrofitManager on the first
 * getAddressApi call.
 */
package com.milavik.wshelper.user.address;

import com.evvitec.foundation.http.RetrofitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class AddressApiKt {
 @NotNull
 private static final Lazy addressApi$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createAddressApi());
 @NotNull
 public static final AddressApi getAddressApi() {
  return ((AddressApi) (addressApi$delegate.getValue()));
 }
 private static final AddressApi createAddressApi() {
  return RetrofitManager.INSTANCE.obtainService(AddressApi.class);
 }
}
