// Stand-in for uCrop (com.yalantis.ucrop), the image-cropping screen that no registry serves: the
// members the app calls. It crops at once, with no screen: the centre of the source image at the
// requested aspect ratio is written to the destination as JPEG, and the result is handed to the
// fragment as the cropping screen would hand it back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    /** The key under which the cropped image's Uri comes back in the result. */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int code = Activity.RESULT_CANCELED;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                if (aspectX > 0 && aspectY > 0) {
                    if (w * aspectY > h * aspectX) w = Math.round(h * aspectX / aspectY);
                    else h = Math.round(w * aspectY / aspectX);
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
                try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.putExtra(EXTRA_OUTPUT_URI, destination);
                code = Activity.RESULT_OK;
            }
        } catch (IOException | SecurityException e) {
            code = Activity.RESULT_CANCELED;
        }
        fragment.onActivityResult(requestCode, code, result);
    }
}
