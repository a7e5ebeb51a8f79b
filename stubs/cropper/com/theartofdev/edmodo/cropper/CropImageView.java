// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served):
// shows a bitmap with its crop window outlined, rotates it, and saves the part inside the window
// (the whole image when no window is set) as a PNG, reporting the result on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.OutputStream;

public class CropImageView extends AppCompatImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Rect cropRect;
    private boolean showCropOverlay = true;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        cropRect = null;
        super.setImageBitmap(bm);
    }

    /** Rotates the image by [degrees] clockwise; the crop window goes back to the whole image. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    /** The crop window, in the image's pixels. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    public Rect getCropRect() {
        // With no bitmap this gives an empty rectangle at 0,0, whereas the library's getCropRect
        // returns null when no image is loaded.
        Rect r = new Rect(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        if (cropRect != null && !cropRect.isEmpty() && r.intersect(cropRect)) return r;
        return new Rect(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener l) {
        listener = l;
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        Bitmap source = bitmap;
        Rect r = getCropRect();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null || r.isEmpty()) throw new IllegalStateException("no image to crop");
                Bitmap cropped = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    // This stub always writes PNG at quality 100, while the library's one-argument
                    // saveCroppedImageAsync writes JPEG at quality 90.
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(saveUri, error);
            main.post(() -> {
                // With no listener set, the result is silently dropped here, whereas the library
                // throws an IllegalArgumentException when asked to crop without one.
                if (listener != null) listener.onCropImageComplete(this, result);
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCropOverlay || bitmap == null) return;
        RectF shown = new RectF(getCropRect());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, overlayPaint);
    }
}
