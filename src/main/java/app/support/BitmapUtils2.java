/*
 * Builds a composite bitmap by drawing a background and then a sequence of overlay sources onto a
 * new transparent ARGB_8888 canvas the size of the background. It can also write any bitmap to a
 * file as PNG. Each source is either an image, scaled and placed by dp size and margins, or a line
 * of text placed by an sp size and dp margins. Sources are drawn in array order, so later ones
 * paint over earlier ones.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.jalrorix.util.Utils;
import com.jalrorix.util.model.BitmapMergeSource;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapUtils2 {

    /**
     * 合并多张位图。
     *
     * @param context      Context
     * @param background   作为背景的位图
     * @param sources      前景位图资源
     * @return 合并之后的位图
     */
    public static Bitmap mergeBitmaps(Context context, Bitmap background, BitmapMergeSource... sources) {
        final int width = background.getWidth();
        final int height = background.getHeight();
        // The output takes the background's pixel size, so overlays placed past its edges are
        // clipped.
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(icon);
        canvas.drawBitmap(background, new Matrix(), null);
        for (int i = 0; i < sources.length; i++) {
            BitmapMergeSource source = sources[i];
            // A source with a bitmap is always drawn as an image even if it also has text; a
            // source with neither is skipped.
            if (source.sourceBitmap != null) {
                int w = Utils.dp2px(context, source.bitmapWidth);
                int h = Utils.dp2px(context, source.bitmapHeight);
                // The last argument is false, so scaling uses no filtering and can look blocky
                // when enlarged.
                Bitmap scaled = Bitmap.createScaledBitmap(source.sourceBitmap, w, h, false);
                canvas.drawBitmap(scaled, Utils.dp2px(context, source.bitmapMarginLeft), Utils.dp2px(context, source.bitmapMarginTop), null);

            } else if (!TextUtils.isEmpty(source.text)) {

                int textSize = Utils.sp2px(context, source.textSize);
                int marginLeft = Utils.dp2px(context, source.textMarginLeft);
                int marginTop = Utils.dp2px(context, source.textMarginTop);
                Paint brush = new Paint();
                brush.setTextAlign(Paint.Align.LEFT);
                brush.setAntiAlias(true);
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string, which aborts the whole merge.
                brush.setColor(Color.parseColor(source.textColor));
                brush.setTextSize(textSize);
                // Baseline sits one text size plus the descent below the top margin. For example,
                // at density 2 a 14sp text gives 28px and a 10dp margin gives 20px, so the
                // baseline is 48 plus the descent.
                float baseline = marginTop + textSize + brush.descent();

                canvas.drawText(source.text, marginLeft, baseline, brush);
            }
        }
        return icon;
    }


    public static void saveAsPng(Bitmap bitmap, int quality, File file) {
        // try-with-resources closes the stream whether or not compression succeeds; failures are
        // printed and the method returns normally.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
