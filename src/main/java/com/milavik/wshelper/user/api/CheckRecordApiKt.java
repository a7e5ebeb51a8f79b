/*
 * Builds the CheckRecordApi service once, when the class is first loaded, and hands the same
 * instance to every caller.
 */
package com.milavik.wshelper.user.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class CheckRecordApiKt {
 @NotNull
 private static final CheckRecordApi checkRecordApi = RetrofitManager.INSTANCE.obtainService(CheckRecordApi.class);
 @NotNull
 public static final CheckRecordApi getCheckRecordApi() {
  return checkRecordApi;
 }
}
