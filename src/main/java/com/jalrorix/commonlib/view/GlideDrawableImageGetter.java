/*
 * Loads each image named in Html-parsed text through Glide and shows it inside the TextView once
 * it arrives. getDrawable hands Html an empty UrlDrawableGlide at once and starts a request whose
 * ImageGetterViewTarget later fills that holder and sets the text again. Each target is kept in
 * mTargets so clear() can cancel its request. The getter is stored as a tag on the TextView so
 * get(view) can find it.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import diyi.book.R;

import java.util.HashSet;
import java.util.Set;

public class GlideDrawableImageGetter implements Drawable.Callback, Html.ImageGetter {
    private static final String TAG = "GlideDrawableImageGetter";
    private final Context mContext;
    private final TextView mTextView;
    private final Set<ImageGetterViewTarget> mTargets;
    private long lastInvalidateTime;

    public GlideDrawableImageGetter(Context context, TextView view) {
        mContext = context;
        mTextView = view;
        mTargets = new HashSet<>();
        // Makes the getter reachable from the view through get(), which clear() relies on; a later
        // getter built for the same view replaces this tag.
        view.setTag(R.id.drawable_callback_tag, this);
    }

    public static GlideDrawableImageGetter get(View view) {
        return (GlideDrawableImageGetter) view.getTag(R.id.drawable_callback_tag);
    }

    public void clear() {
        // Targets are taken from whichever getter is tagged on the TextView now, which may be a
        // newer one than this instance.
        GlideDrawableImageGetter glideDrawableImageGetter = GlideDrawableImageGetter.get(mTextView);
        if (glideDrawableImageGetter == null) {
            return;
        }
        for (ImageGetterViewTarget target : glideDrawableImageGetter.mTargets) {
            Glide.with(mContext).clear(target);
        }
    }

    @Override
    public Drawable getDrawable(String s) {
        // Html needs a Drawable right away, so an empty holder is returned and filled when Glide
        // finishes.
        final UrlDrawableGlide urlDrawable = new UrlDrawableGlide();
        // Neither memory nor disk cache is used, so each call loads the image again; SIZE_ORIGINAL
        // keeps the image at its own pixel size.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).asDrawable().load(s).apply(options).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new ImageGetterViewTarget(mTextView, urlDrawable));
        return urlDrawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        long invalidateTime = System.currentTimeMillis();
        // Redraws at most once per 30 ms; calls that come within 30 ms of the last redraw are
        // dropped.
        if (invalidateTime - lastInvalidateTime > 30) {
            lastInvalidateTime = invalidateTime;
            mTextView.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }

    public class ImageGetterViewTarget extends ViewTarget<TextView, Drawable> {
        private final UrlDrawableGlide mDrawable;
        private Request request;

        /**
         * The request lives in a field of each target, so many targets sharing one TextView each
         * keep their own request.
         */
        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void setRequest(Request request) {
            this.request = request;
        }

        private ImageGetterViewTarget(TextView view, UrlDrawableGlide drawable) {
            super(view);
            mTargets.add(this);
            mDrawable = drawable;
        }

        @Override
        public void onResourceReady(Drawable glideDrawable, Transition<? super Drawable> transition) {
            // Bounds come from the loaded drawable's minimum size, e.g. a 120x80 image gives
            // Rect(0, 0, 120, 80), and both the holder and the inner drawable get them.
            final Rect rect = new Rect(0, 0, glideDrawable.getMinimumWidth(), glideDrawable.getMinimumHeight());

            glideDrawable.setBounds(rect);
            mDrawable.setBounds(rect);
            mDrawable.setDrawable(glideDrawable);

            // Setting the same text again makes the TextView lay out its spans anew, so the
            // holder's new bounds take up space; invalidate alone would only redraw the old
            // layout.
            getView().setText(getView().getText());
            getView().invalidate();
        }
    }
}
