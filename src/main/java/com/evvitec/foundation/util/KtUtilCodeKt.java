/*
 * Stores KtUtilCode.getApp()'s result once, on first class use; getAppContext always returns that
 * Application.
 */
package com.evvitec.foundation.util;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class KtUtilCodeKt {
   @NotNull
   private static final Application appContext = KtUtilCode.getApp();

   @NotNull
   public static final Application getAppContext() {
      return appContext;
   }
}
