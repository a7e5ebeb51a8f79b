/*
 * Static helpers that start Glide loads into image views, view backgrounds or callbacks, each
 * choosing its own cache strategy and transformations. Most routes go through getRequestBuilder,
 * which drops the load when the context is null or a destroyed Activity, and which may redirect
 * Glide to a base or application context. loadImage hands results to DrawableFitTarget, which
 * resizes the view and then calls back into loadRoundedCorners. loadBitmap and loadDrawable
 * deliver their results through CallbackTarget to a ResourceCallback.
 */
package com.jalrorix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrorix.util.Utils;

import app.support.Logger2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class GlideUtil {
    /**
     * onReady receives the loaded resource and onFailed reports a failed load; neither runs once
     * the target has been destroyed.
     */
    public interface ResourceCallback<T> {
        void onReady(T resource);
        void onFailed();
    }

    /**
     * onFailed is final and empty, so subclasses can only react to success, and a failed bitmap
     * load goes unreported.
     */
    public static class BitmapCallback implements ResourceCallback<Bitmap> {
        @Override
        public void onReady(Bitmap resource) {}

        @Override
        public final void onFailed() {}
    }

    public static class DrawableCallback implements ResourceCallback<Drawable> {
        @Override
        public void onReady(Drawable resource) {}

        @Override
        public void onFailed() {}
    }

    public static void loadCircle(Context context, ImageView imageView, Object res) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // The application context ties the request to the app's lifetime instead of the screen's.
        RequestBuilder<Drawable> builder = getRequestBuilder(context.getApplicationContext(), res, options);
        if (builder != null) {
            // centerCrop fills the view's bounds before circleCrop cuts the circle.
            builder.centerCrop().circleCrop().into(imageView);
        }
    }

    /**
     * The radius goes straight to RoundedCornersTransformation with a margin of zero;
     * DrawableFitTarget passes a pixel value from Utils.dp2px.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, Object res, int dp) {
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(dp, 0));
        RequestBuilder<Drawable> builder = getRequestBuilder(context, res, options);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    public static void loadRounded(Context context, ImageView imageView, Object res, int radius) {
        // CenterInside shrinks the image to fit without cropping, so the corners are rounded on
        // the scaled image's own edges.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterInside(), new RoundedCorners(radius));
        RequestOptions options = new RequestOptions().transform(transformation);
        RequestBuilder<Drawable> builder = getRequestBuilder(context, res, options);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    public static void loadSimple(Context context, Object res, ImageView imageView) {
        // Null options make getRequestBuilder fall back to default RequestOptions.
        RequestBuilder<Drawable> builder = getRequestBuilder(context, res, null);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    public static void loadImage(Context context, Object res, ImageView imageView) {
        if (res == null) {
            return;
        }
        // Only a live Activity is accepted here, whereas getRequestBuilder also allows
        // non-Activity contexts.
        if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        // DrawableFitTarget gets the raw model so it can reload it with rounded corners after
        // sizing the view.
        Glide.with(context).load(res).into(new DrawableFitTarget(imageView, context, res));
    }

    // Indexed by the diskCacheStrategy argument of loadWithPlaceholders / loadWithOptions
    public static DiskCacheStrategy[] diskCacheStrategies = {DiskCacheStrategy.ALL, DiskCacheStrategy.DATA,
            DiskCacheStrategy.NONE, DiskCacheStrategy.AUTOMATIC, DiskCacheStrategy.RESOURCE};

    /**
     * A resource id of 0 means no placeholder or no error image; non-zero ids are turned into
     * drawables before delegating.
     */
    public static void loadWithPlaceholders(Context context, Object res, int placeholder, int errorPic, boolean skipMemoryCache, int diskCacheStrategy, final ImageView imageView) {
        Drawable placeholder1 = null;
        if (placeholder != 0) {
            placeholder1 = context.getResources().getDrawable(placeholder);
        }
        Drawable error = null;
        if (errorPic != 0) {
            error = context.getResources().getDrawable(errorPic);
        }
        loadWithOptions(context, res, placeholder1, error, skipMemoryCache, diskCacheStrategy, imageView);
    }

    public static void loadWithOptions(Context context, Object res, final Drawable placeholder, Drawable errorPic, boolean skipMemoryCache, int diskCacheStrategy, final ImageView imageView) {
        // diskCacheStrategy must be 0 to 4 because it indexes diskCacheStrategies, so 1 selects
        // DATA and any other value throws ArrayIndexOutOfBoundsException. dontTransform removes
        // every transformation from the request.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(diskCacheStrategies[diskCacheStrategy])
                .dontTransform();
        if (placeholder != null) {
            options.placeholder(placeholder);
        }
        if (errorPic != null) {
            options.error(errorPic);
        }
        RequestBuilder<Drawable> builder = getRequestBuilder(context, res, options);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    /**
     * Returns null, so nothing loads, when the context is null or a destroyed Activity; every
     * caller checks for null before calling into.
     */
    public static RequestBuilder<Drawable> getRequestBuilder(Context activity, Object res, RequestOptions options) {
        if (activity == null || (activity instanceof Activity && ((Activity) activity).isDestroyed())) {
            return null;
        }
        if (options == null) {
            options = new RequestOptions();
        }
        // For contexts that Utils.needsBaseContext flags, the cast assumes a ContextWrapper. Glide
        // is then bound to the application context of the wrapper's base context, so an Integer id
        // is first opened as a raw resource stream through the wrapper's own resources.
        if (Utils.needsBaseContext(activity)) {
            if (res instanceof Integer) {
                res = activity.getResources().openRawResource((int) res);
            }
            return Glide.with(((ContextWrapper) activity).getBaseContext().getApplicationContext()).load(res).apply(options);
        }
        return Glide.with(activity.getApplicationContext()).load(res).apply(options);
    }

    /**
     * Sets the loaded drawable as the view's background instead of its image, so the ImageView's
     * scale type does not apply.
     */
    public static void loadBackground(final Context context, Object res, final ImageView imageView) {
        if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
            .load(res)
            .into(new CustomTarget<Drawable>() {
                          @Override
                          public void onLoadCleared(@Nullable Drawable placeholder) {
                          }

                          @Override
                          public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                              // The load finishes asynchronously, so the Activity is checked again
                              // before the view is touched.
                              if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                                  return;
                              }
                              imageView.setBackground(resource);
                          }
                      });

    }

    /**
     * Bridges a Glide target to a ResourceCallback; when the callback is null, results are
     * dropped.
     */
    public static final class CallbackTarget<Z> extends SimpleTarget<Z> {
        public ResourceCallback<Z> callback;

        public CallbackTarget() {
        }

        public CallbackTarget(ResourceCallback<Z> callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (callback != null) {
                callback.onFailed();
            }
        }

        @Override
        public void onResourceReady(Z resource, Transition<? super Z> transition) {
            if (callback != null) {
                callback.onReady(resource);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Clearing the callback after destroy releases whatever it references and turns any
            // later result into a no-op.
            callback = null;
        }
    }

    /**
     * Index 4 selects RESOURCE caching, and the memory cache stays on.
     */
    public static void loadBitmap(Context context, Object res, BitmapCallback callback) {
        Target<Bitmap> target = new CallbackTarget<>(callback);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(diskCacheStrategies[4])
                .dontTransform();
        RequestBuilder<Bitmap> builder = null;
        // Repeats getRequestBuilder's null and destroyed checks, but keeps the base context itself
        // instead of switching to an application context, and requests a Bitmap instead of a
        // Drawable.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
            if (options == null) {
                options = new RequestOptions();
            }
            // The cast assumes a ContextWrapper whenever Utils.needsBaseContext returns true.
            context = Utils.needsBaseContext(context) ? ((ContextWrapper) context).getBaseContext() : context;
            builder = Glide.with(context).asBitmap().load(res).apply(options);
        }
        if (builder != null) {
            builder.into(target);
        }
    }

    public static void loadDrawable(Context context, Object res, final DrawableCallback callback) {
        Target<Drawable> target = new CallbackTarget<>(callback);
        // The memory cache is skipped and index 1 selects DATA, so each request decodes again from
        // the cached source data.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(diskCacheStrategies[1])
                .dontTransform();
        RequestBuilder<Drawable> builder = getRequestBuilder(context, res, options);
        if (builder != null) {
            builder.into(target);
        }
    }

    public static void loadGif(Context context, Object res, ImageView imageView) {
        try {
            RequestBuilder<GifDrawable> builder;
            // Uses the same context rules as loadBitmap, except that an Integer id becomes a raw
            // stream before the switch to the base context.
            if (context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
                RequestOptions options = new RequestOptions();
                if (Utils.needsBaseContext(context)) {
                    if (res instanceof Integer) {
                        res = context.getResources().openRawResource((int) res);
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // SIZE_ORIGINAL decodes the GIF at its own dimensions instead of the view's size.
                builder = Glide.with(context).asGif().load(res).override(ViewTarget.SIZE_ORIGINAL,ViewTarget.SIZE_ORIGINAL).apply(options);
            } else {
                builder = null;
            }
            if (builder != null) {
                builder.into(imageView);
            }
        } catch (Exception e) {
            // Errors while building or starting the load are logged and swallowed instead of
            // propagating to the caller.
            e.printStackTrace();
            Logger2.error("GlideUtil", e, "loadGif报错");
        }
    }

}
