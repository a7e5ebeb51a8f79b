/*
 * Creates the MemberApi service eagerly at class load and returns that one shared instance from
 * getMemberApi.
 */
package com.milavik.wshelper.user.api;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class MemberApiKt {
 @NotNull
 private static final MemberApi memberApi = RetrofitManager.INSTANCE.obtainService(MemberApi.class);
 @NotNull
 public static final MemberApi getMemberApi() {
  return memberApi;
 }
}
