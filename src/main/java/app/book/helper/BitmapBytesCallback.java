/*
 * Callback that delivers a Bitmap together with its byte data.
 */
package app.book.helper;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 图片及其字节数据的回调
 */
public  interface BitmapBytesCallback {
    @NonNull
    void onImageReady(Bitmap bitmap, byte[] bytes);
}
