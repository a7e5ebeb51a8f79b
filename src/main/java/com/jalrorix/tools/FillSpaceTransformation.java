/*
 * Glide bitmap transformation that scales an image to a fixed height while keeping its aspect
 * ratio, ignoring the requested output size; a bitmap already at that height is returned as is.
 * Equality, hash code and the disk cache key all derive from one string built from the height, so
 * transformations with the same height are interchangeable for caching.
 */
package com.jalrorix.tools;

import android.graphics.Bitmap;

import app.support.Logger2;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class FillSpaceTransformation extends BitmapTransformation {
    public int targetHeight;
    public final String cacheKey;
    public final byte[] cacheKeyBytes;

    public FillSpaceTransformation(int fillSpaceHeight) {
        this.targetHeight = fillSpaceHeight;
        this.cacheKey = "com.valletix.jalrorix.transformations.FillSpace" + fillSpaceHeight;
        cacheKeyBytes = this.cacheKey.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FillSpaceTransformation && ((FillSpaceTransformation)o).cacheKey.equals(this.cacheKey);
    }

    @Override
    public final int hashCode() {
        return this.cacheKey.hashCode();
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getHeight() == targetHeight) {
            return toTransform;
        }
        // Multiplies before dividing, so rounding happens once: a 400x200 bitmap with targetHeight
        // 100 becomes 400*100/200 = 200 wide.
        int width = toTransform.getWidth() * targetHeight / toTransform.getHeight();
        Logger2.logError(null, null, toTransform.getWidth() + "->" + width + ", " + toTransform.getHeight() + "->" + targetHeight);
        return Bitmap.createScaledBitmap(toTransform, width, targetHeight, true);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }
}
