/*
 * Draws a bitmap as a background strip that scrolls left in an endless loop. setBitmap decodes a
 * drawable, fades the bottom quarter of its rows to transparent through getTransAlphaBitmap, and
 * caches its size. onDraw scales the bitmap to the view height and draws two or three copies side
 * by side, starting at transX. transX drops one pixel at most every 48 ms and wraps after one tile
 * width. While the startAnim flag is on, onDraw calls invalidate so it keeps redrawing itself.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 顶部背景横向循环滚动动画
 */
public class TopScrollView extends View {

    private final boolean debug = false;
    private Paint paint;

    private Bitmap bitmap;
    private int bmpW, bmpH;

    /**
     * Reused for every copy drawn in every frame, so onDraw allocates no rectangle.
     */
    private RectF dstRect = new RectF();

    /**
     * Horizontal shift of the first copy in pixels; it runs from 0 down to minus one tile width.
     */
    private int transX;

    private long lastUpdateTime;

    private boolean isStartAnim;

    public TopScrollView(@NonNull Context context) {
        this(context, null);
    }

    public TopScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    /**
     * 底部四分之一逐行渐变透明
     */
    public static Bitmap getTransAlphaBitmap(Bitmap sourceImg) {
        // The fade covers the last height/4 rows. At each row start, al drops by 100/(height/4)
        // and alpha becomes al*255/100. Example: height 100 gives 25 rows and a step of 4, so the
        // rows get alpha 244, 234 and so on down to 0. The original alpha of those pixels is
        // replaced, not scaled.
        int number = sourceImg.getWidth() * sourceImg.getHeight();
        int[] argb = new int[number];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());
        float alh = sourceImg.getHeight() / 4f;
        float scale = 100f / alh;
        float s = 255.0f;
        float al = 100f;
        for (int i = sourceImg.getWidth() * (sourceImg.getHeight() - (int) alh); i < number; i++) {
            if (i % sourceImg.getWidth() == 0) {
                al -= scale;
                s = al * 255 / 100f;
            }
            //替换alpha的值
            argb[i] = ((int) s) << 24 | (argb[i] & 0x00FFFFFF);
        }

        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        // One tile's width when the bitmap is scaled to the view height with its aspect kept; for
        // example, a 400x100 bitmap in a view 200 tall gives 800.
        float realScaleW = getHeight() * 1f * bmpW / bmpH;
        if (realScaleW > getWidth()) {
            dstRect.set(transX, 0, realScaleW + transX, getHeight());
            canvas.drawBitmap(bitmap, null, dstRect, paint);
            dstRect.offset(realScaleW, 0);
            canvas.drawBitmap(bitmap, null, dstRect, paint);
        } else {
            dstRect.set(transX, 0, realScaleW + transX, getHeight());
            canvas.drawBitmap(bitmap, null, dstRect, paint);
            dstRect.offset(realScaleW, 0);
            canvas.drawBitmap(bitmap, null, dstRect, paint);
            dstRect.offset(realScaleW, 0);
            canvas.drawBitmap(bitmap, null, dstRect, paint);
        }

        // Movement is tied to the clock, not to the frame rate; frames inside the 48 ms window
        // redraw at the same offset.
        if (System.currentTimeMillis() - lastUpdateTime > 48l) {
            lastUpdateTime = System.currentTimeMillis();
            transX -= 1;
            // After a shift of one full tile, the second copy sits where the first one started, so
            // resetting to 0 leaves no visible jump.
            if (transX < -realScaleW) {
                transX = 0;
            }
        }

        // Calling invalidate from onDraw keeps the redraw loop running; once the flag is cleared,
        // no further frame is scheduled.
        if (isStartAnim) {
            invalidate();
        }
    }

    public void setBitmap(@DrawableRes int resId) {
        bitmap = getTransAlphaBitmap(BitmapFactory.decodeResource(getResources(), resId));
        bmpW = bitmap.getWidth();
        bmpH = bitmap.getHeight();
        invalidate();
    }

    public void startAnim(boolean startAnim) {
        // Only a change from off to on needs invalidate to start the loop; turning it off just
        // clears the flag.
        if (!isStartAnim && startAnim) {
            isStartAnim = startAnim;
            invalidate();
            return;
        }
        isStartAnim = startAnim;
    }

}
