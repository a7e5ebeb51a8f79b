/*
 * Extends Glide's RequestOptions so that every chained setter returns GlideOptions instead of the
 * base type, which lets calls be chained without casts. Static factories each build a fresh
 * instance with one setting applied, while six public static fields hold shared presets built on
 * first request. Each preset is made with autoClone, which locks it and makes later setter calls
 * return modified copies, so a caller can chain on a preset without changing what other callers
 * receive. Every override delegates to the superclass and casts the result.
 */
package com.evvitec.foundation.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose chained calls return GlideOptions, plus static factories and
 * lazily created shared presets.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Shared presets, each null until its factory method first runs and then reused; this one holds
   * fitCenter.
   */
  public static GlideOptions fitCenterInstance;
  /**
   * Shared centerInside preset, built by centerInsideOptions.
   */
  public static GlideOptions centerInsideInstance;
  /**
   * Shared centerCrop preset, built by centerCropOptions.
   */
  public static GlideOptions centerCropInstance;
  /**
   * Shared circleCrop preset, built by circleCropOptions.
   */
  public static GlideOptions circleCropInstance;
  /**
   * Shared preset with all transformations removed, built by dontTransformOptions.
   */
  public static GlideOptions noTransformOptions;
  /**
   * Shared preset with dontAnimate applied, built by dontAnimateOptions.
   */
  public static GlideOptions noAnimationOptions;

  /**
   * New options whose error drawable is shown when the load fails; a null drawable is accepted.
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorDrawable(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * Builds the fitCenter preset on the first call and returns the same object afterwards; because
   * of autoClone, setters chained on it produce a copy instead of altering the shared one.
   */
  @NonNull
  @CheckResult
  public static GlideOptions fitCenterOptions() {
    if (fitCenterInstance == null) {
      fitCenterInstance = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterInstance;
  }

  /**
   * New options preferring the given DecodeFormat when bitmaps are decoded.
   */
  @NonNull
  @CheckResult
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * New options selecting the video frame at the given time in microseconds, which must be 0 or
   * more.
   */
  @NonNull
  @CheckResult
  public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    return new GlideOptions().frame(frameTimeMicros);
  }

  /**
   * Shared preset with animation disabled, with the same build-once and copy-on-change rules as
   * fitCenterOptions.
   */
  @NonNull
  @CheckResult
  public static GlideOptions dontAnimateOptions() {
    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  /**
   * Shared preset that removes any transformation, with the same copy-on-change rule.
   */
  @NonNull
  @CheckResult
  public static GlideOptions dontTransformOptions() {
    if (noTransformOptions == null) {
      noTransformOptions = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  /**
   * New options carrying one typed Option value, for settings without a dedicated setter.
   */
  @NonNull
  @CheckResult
  public static <T> GlideOptions setOption(
          @NonNull Option<T> option, @NonNull T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * New options with a square target size; for example, 200 gives 200 by 200 pixels.
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideSize(int size) {
    return new GlideOptions().override(size);
  }

  /**
   * New options with an explicit target width and height in pixels.
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideSize(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  /**
   * New options showing the given drawable resource as a placeholder while the load runs.
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderRes(@DrawableRes int id) {
    return new GlideOptions().placeholder(id);
  }

  /**
   * Same as placeholderRes but takes a Drawable instance, which may be null.
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderDrawable(@Nullable Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * New options applying one Bitmap transformation as a required transformation.
   */
  @NonNull
  @CheckResult
  public static GlideOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  /**
   * New options with the given load priority.
   */
  @NonNull
  @CheckResult
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  /**
   * Shared centerCrop preset, built once and copied on change as in fitCenterOptions.
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerCropOptions() {
    if (centerCropInstance == null) {
      centerCropInstance = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropInstance;
  }

  /**
   * Shared centerInside preset, built once and copied on change as in fitCenterOptions.
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerInsideOptions() {
    if (centerInsideInstance == null) {
      centerInsideInstance = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideInstance;
  }

  /**
   * New options whose Key is mixed into the cache key, so changing the key makes earlier cached
   * results miss.
   */
  @NonNull
  @CheckResult
  public static GlideOptions signatureOf(@NonNull Key signature) {
    return new GlideOptions().signature(signature);
  }

  /**
   * Shared circleCrop preset, built once and copied on change as in fitCenterOptions.
   */
  @NonNull
  @CheckResult
  public static GlideOptions circleCropOptions() {
    if (circleCropInstance == null) {
      circleCropInstance = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropInstance;
  }

  /**
   * New options scaling the target size by a fraction from 0 to 1; for example, 0.5 on a 400 pixel
   * target loads at 200.
   */
  @NonNull
  @CheckResult
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
    return new GlideOptions().sizeMultiplier(value);
  }

  /**
   * New options that bypass the memory cache when skip is true.
   */
  @NonNull
  @CheckResult
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }

  /**
   * New options naming the resource class the load must decode to.
   */
  @NonNull
  @CheckResult
  public static GlideOptions decodeOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  /**
   * New options with the given timeout in milliseconds, which must not be negative.
   */
  @NonNull
  @CheckResult
  public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
    return new GlideOptions().timeout(value);
  }

  /**
   * New options choosing what the load writes to and reads from the disk cache.
   */
  @NonNull
  @CheckResult
  public static GlideOptions diskCacheStrategyOf(
          @NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * New options choosing how decoded images are scaled down toward the target size.
   */
  @NonNull
  @CheckResult
  public static GlideOptions downsampleOf(
          @NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * New options with the compression format used when bitmaps are encoded.
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeFormatOf(
          @NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * New options with an encoding quality from 0 to 100.
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
    return new GlideOptions().encodeQuality(value);
  }

  /**
   * Same as errorDrawable but takes a drawable resource id.
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorRes(@DrawableRes int value) {
    return new GlideOptions().error(value);
  }

  /** @see RequestOptions#fallback(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@DrawableRes int value) {
    // Image shown when the requested model is null. The cast holds because the superclass returns
    // this object or a clone of it, and both are GlideOptions at runtime.
    return (GlideOptions) super.fallback(value);
  }

  /** @see RequestOptions#fallback(Drawable) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@Nullable Drawable drawable) {
    // Drawable form of the fallback, which may be null.
    return (GlideOptions) super.fallback(drawable);
  }

  /** @see RequestOptions#fitCenter() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions fitCenter() {
    // Scales the image to fit inside the target while keeping its aspect ratio.
    return (GlideOptions) super.fitCenter();
  }

  /** @see RequestOptions#format(DecodeFormat) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    // The format is a preference, so the decoder may still pick another bitmap config.
    return (GlideOptions) super.format(format);
  }

  /** @see RequestOptions#frame(long) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions frame(@IntRange(from = 0) long value) {
    // Microsecond timestamp of the video frame to decode.
    return (GlideOptions) super.frame(value);
  }

  /** @see RequestOptions#lock() */
  @NonNull
  @Override
  public GlideOptions lock() {
    // Makes these options read-only, so later setters on a locked object without autoClone throw
    // IllegalStateException.
    return (GlideOptions) super.lock();
  }

  /** @see RequestOptions#onlyRetrieveFromCache(boolean) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    // When true, the load fails instead of fetching if the resource is not already cached.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  /** @see RequestOptions#optionalCenterCrop() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    // Optional variants skip resource types that have no matching transformation instead of
    // failing the load.
    return (GlideOptions) super.optionalCenterCrop();
  }

  /** @see RequestOptions#optionalCenterInside() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /** @see RequestOptions#optionalCircleCrop() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  /** @see RequestOptions#optionalFitCenter() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /** @see RequestOptions#optionalTransform(Transformation) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    // Optional form of transform: resources of a type the transformation cannot handle load
    // untransformed.
    return (GlideOptions) super.optionalTransform(transformation);
  }

  /** @see RequestOptions#optionalTransform(Class, Transformation) */
  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                            @NonNull Transformation<Y> transformation) {
    // Adds an optional transformation for one resource class only.
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  /** @see RequestOptions#override(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int value) {
    // A single value sets both width and height.
    return (GlideOptions) super.override(value);
  }

  /** @see RequestOptions#override(int, int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int width, int height) {
    // Fixed target size in pixels, used instead of the measured size of the view.
    return (GlideOptions) super.override(width, height);
  }

  /** @see RequestOptions#placeholder(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@DrawableRes int value) {
    // Resource shown while the load is running.
    return (GlideOptions) super.placeholder(value);
  }

  /** @see RequestOptions#placeholder(Drawable) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    // Drawable shown while the load is running, and may be null.
    return (GlideOptions) super.placeholder(drawable);
  }

  /** @see RequestOptions#apply(BaseRequestOptions) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies every option that is set on the argument into this object, overwriting the same
    // settings here.
    return (GlideOptions) super.apply(options);
  }

  /** @see RequestOptions#autoClone() */
  @NonNull
  @Override
  public GlideOptions autoClone() {
    // Locks these options and makes each later setter work on a clone, which keeps the shared
    // presets unchanged.
    return (GlideOptions) super.autoClone();
  }

  /** @see RequestOptions#priority(Priority) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions priority(@NonNull Priority value) {
    return (GlideOptions) super.priority(value);
  }

  /** @see RequestOptions#centerCrop() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerCrop() {
    // Scales the image to fill the target and crops the overflow, keeping the aspect ratio.
    return (GlideOptions) super.centerCrop();
  }

  /** @see RequestOptions#set(Option, Object) */
  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideOptions) super.set(option, y);
  }

  /** @see RequestOptions#centerInside() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerInside() {
    // Like fitCenter, but only scales the image down, never up.
    return (GlideOptions) super.centerInside();
  }

  /** @see RequestOptions#signature(Key) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions signature(@NonNull Key value) {
    return (GlideOptions) super.signature(value);
  }

  /** @see RequestOptions#circleCrop() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions circleCrop() {
    // Center-crops the image and masks it to a circle.
    return (GlideOptions) super.circleCrop();
  }

  /** @see RequestOptions#sizeMultiplier(float) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  /** @see RequestOptions#clone() */
  @CheckResult
  @Override
  public GlideOptions clone() {
    // Returns an unlocked copy, which can be changed even when this object is a locked preset.
    return (GlideOptions) super.clone();
  }

  /** @see RequestOptions#skipMemoryCache(boolean) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  /** @see RequestOptions#decode(Class) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions decode(@NonNull Class<?> value) {
    return (GlideOptions) super.decode(value);
  }

  /** @see RequestOptions#theme(Resources.Theme) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    // Theme used when resolving drawable resources such as placeholder and error ids.
    return (GlideOptions) super.theme(theme);
  }

  /** @see RequestOptions#disallowHardwareConfig() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions disallowHardwareConfig() {
    // Prevents decoding into hardware bitmaps.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /** @see RequestOptions#timeout(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions timeout(@IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }

  /** @see RequestOptions#diskCacheStrategy(DiskCacheStrategy) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  /** @see RequestOptions#transform(Transformation) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions transform(@NonNull Transformation<Bitmap> value) {
    // Required transformation: the load fails if the resource type cannot be transformed.
    return (GlideOptions) super.transform(value);
  }

  /** @see RequestOptions#dontAnimate() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /** @see RequestOptions#transform(Class, Transformation) */
  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass,
                                    @NonNull Transformation<Y> transformation) {
    // Adds a required transformation for one resource class only.
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  /** @see RequestOptions#dontTransform() */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontTransform() {
    // Clears every transformation set earlier, including crops applied by the presets.
    return (GlideOptions) super.dontTransform();
  }

  /** @see RequestOptions#transform(Transformation[]) */
  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Combines the given transformations into one and applies them in order. The method is final
    // because @SafeVarargs is allowed only on final, static or private methods and on
    // constructors.
    return (GlideOptions) super.transform(transformations);
  }

  /** @see RequestOptions#downsample(DownsampleStrategy) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /** @see RequestOptions#transforms(Transformation[]) */
  @NonNull
  @Deprecated
  @CheckResult
  @SafeVarargs
  @Override
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated alias of the varargs transform, also final because of @SafeVarargs.
    return (GlideOptions) super.transforms(transformations);
  }

  /** @see RequestOptions#useAnimationPool(boolean) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    // When true, the load runs on Glide's animation executor pool.
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /** @see RequestOptions#encodeFormat(Bitmap.CompressFormat) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  /** @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    // When true, source fetching uses the unbounded executor pool.
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /** @see RequestOptions#encodeQuality(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    // Quality from 0 to 100, passed to the bitmap encoder.
    return (GlideOptions) super.encodeQuality(value);
  }

  /** @see RequestOptions#error(int) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@DrawableRes int value) {
    // Shown when the load fails, and also shown for a null model when no fallback is set.
    return (GlideOptions) super.error(value);
  }

  /** @see RequestOptions#error(Drawable) */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@Nullable Drawable drawable) {
    // Drawable form of the error image, which may be null.
    return (GlideOptions) super.error(drawable);
  }

}
