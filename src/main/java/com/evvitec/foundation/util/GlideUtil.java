/*
 * Static wrappers around Glide's entry points: the singleton, its cache directories, and its setup
 * and teardown. Each with method returns Glide.with's request manager cast to GlideRequests. The
 * cast throws ClassCastException if the manager Glide creates is not a GlideRequests.
 */
package com.evvitec.foundation.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtil {
  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    // Process-wide switch that lets Glide decode into hardware bitmaps where the device supports
    // them.
    Glide.enableHardwareBitmaps();
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    // Returns the singleton, building it on the first call.
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Returns null when no cache directory is available.
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    // Same, with the cache subdirectory named by cacheName.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void initGlide(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void isGlideInitialized() {
    Glide.isInitialized();
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void tearDownGlide() {
    // Releases the singleton so that the next get builds a new one.
    Glide.tearDown();
  }

  @Deprecated
  @NonNull
  public static GlideRequests withActivity(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @Deprecated
  @NonNull
  public static GlideRequests withFragment(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests withContext(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests withView(@NonNull View view) {
    // Ties the request to the lifecycle of the Fragment or Activity that contains the view.
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
