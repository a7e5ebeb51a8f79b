/*
 * A scratch-off card that draws a secret bitmap under an opaque mask bitmap, which the user erases
 * by touch. The mask is built once after layout in a posted runnable: a gradient rounded
 * rectangle, the tiled card bitmap, a border and a centred label. Touch events grow a path, and
 * onDraw erases that path from the mask with DST_OUT before drawing the mask over the secret.
 * Releasing the finger notifies the listener. When completeCheck runs, it hides the mask once
 * enough of it is erased.
 */
package com.brirafen.view.view.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirafen.tools.extension.DensityKt;

import diyi.book.R;

import util.DisplayUtil;

public class ScratchCardReciteView extends View {

    public Paint scratchPaint;
    public Path scratchPath;
    public Rect destRect;
    /**
     * Percentage of mask pixels that must be exceeded for completion; setup replaces the initial
     * 100 with 50.
     */
    public int completeThreshold = 100;
    public ScratchCardReciteListener listener;

    /**
     * Once true, onDraw stops drawing the mask, leaving only the secret bitmap visible.
     */
    public boolean complete;

    public Context context = null;
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Off-screen layer the user erases; scratched pixels become fully transparent.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;


    public Bitmap secretContent = null;
    public Bitmap cardBitmap = null;//画背景的图的
    public Paint fillPaint;
    public float cornerRadius = 8f; // 圆角的半径，可以根据需要调整
    public Paint borderPaint;


    public interface ScratchCardReciteListener {
        void onComplete();
    }

    public Runnable completeCheck = new Runnable() {
        @Override
        public void run() {
            // Counts mask pixels equal to 0, which is what a full DST_OUT erase leaves, and
            // completes only when the integer percentage is strictly above the threshold. Example:
            // a 200x100 mask with 10,100 erased pixels gives 10100*100/20000 = 50, which does not
            // pass a threshold of 50. This needs the posted setup step to have run first, since
            // maskBitmap is null until then.
            int eraseCount = 0;
            int totalPixels = viewWidth * viewHeight;
            int[] pixels = new int[totalPixels];
            maskBitmap.getPixels(pixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);
            for (int x = 0; x < viewWidth; x++) {
                for (int y = 0; y < viewHeight; y++) {
                    int index = y * viewWidth + x;
                    if (pixels[index] == 0)
                        eraseCount++;
                }
            }
            if (eraseCount > 0 && totalPixels > 0 && ((eraseCount * 100) / totalPixels) > completeThreshold) {
                complete = true;
                postInvalidate();
            }
        }
    };

    public ScratchCardReciteView(Context context) {
        this(context, null);
    }

    public ScratchCardReciteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardReciteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup(0);
    }

    /**
     * Creates the eraser paint and path right away but defers the mask drawing to a posted
     * runnable, because width and height are only known after layout. The stroke width is
     * approxArea/100000*40 clamped to 40..80 px; the constructors pass 0, giving 40, and
     * approxArea 150000 gives 60.
     */
    public final void setup(float approxArea) {
        cornerRadius = DisplayUtil.dpToPx(getResources(), 8f);
        cardBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.dy_logo_water_bitmap_recite);
        scratchPaint = new Paint();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        // DST_OUT removes the mask's alpha wherever the stroke falls instead of painting colour.
        scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        float SIZE_LIMIT_FOR_BIG_TOUCH = 80f;
        float minTouchSize = Math.max(approxArea / 100000f * 40f, 40f);
        scratchPaint.setStrokeWidth(Math.min(SIZE_LIMIT_FOR_BIG_TOUCH, minTouchSize));

        fillPaint = new Paint();
        scratchPath = new Path();
        int COMPLETE_THRESHOLD = 50;
        completeThreshold = COMPLETE_THRESHOLD;

        post(new Runnable() {
            @Override
            public void run() {
                viewWidth = getWidth();
                viewHeight = getHeight();
                // A zero size is raised to 1 so createBitmap gets valid dimensions and
                // completeCheck never divides by zero.
                if (viewWidth == 0)
                    viewWidth = 1;
                if (viewHeight == 0)
                    viewHeight = 1;
                destRect = new Rect(0, 0, viewWidth, viewHeight);
                maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                maskCanvas = new Canvas(maskBitmap);
                // Three layers go into the mask in order: a gradient rounded rectangle, the card
                // bitmap on top (repeated horizontally, edge-stretched vertically), then a 2 dp
                // border.
                LinearGradient gradient = new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{0xFFFFF099, 0xFFF6C344}, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(gradient);
                // 绘制带有圆角的矩形
                maskCanvas.drawRoundRect(0f, 0f, (float) getWidth(), (float) getHeight(), cornerRadius, cornerRadius, fillPaint);
                // 使用 BitmapShader 填充矩形的内容
                Shader bitmapShader = new BitmapShader(cardBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                fillPaint.setShader(bitmapShader);
                // 启用抗锯齿效果
                fillPaint.setAntiAlias(true);
                // 绘制带圆角的背景
                maskCanvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), cornerRadius, cornerRadius, fillPaint);
                borderPaint = new Paint();
                borderPaint.setColor(0xFFFA6400); // 边框的颜色
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setStrokeWidth(DisplayUtil.dpToPx(getResources(), 2f)); // 设置边框宽度
                maskCanvas.drawRoundRect(0f, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, borderPaint);

                int width = getWidth(), height = getHeight();
                Paint temp = new Paint();
                // The label size steps down with view size: above 180x75 px it is 15 sp, above
                // 120x50 px it is 14 sp, otherwise 11 sp. For example, 150x60 px gets 14 sp.
                if (width > 180 && height > 75) {
                    temp.setTextSize(DensityKt.spToPx(getContext(), 15));
                } else if (width > 120 && height > 50) {
                    temp.setTextSize(DensityKt.spToPx(getContext(), 14));
                } else {
                    temp.setTextSize(DensityKt.spToPx(getContext(), 11));
                }
                temp.setStyle(Paint.Style.FILL);
                temp.setFlags(Paint.ANTI_ALIAS_FLAG);
                temp.setColor(Color.WHITE);
                String text = "背诵本处";

                Rect rect = new Rect();
                temp.getTextBounds(text, 0, text.length(), rect);
                int textWidth = rect.width();
                int textHeight = rect.height();
                // This replaces the white set above, so the label is drawn in the resource colour.
                temp.setColor(DensityKt.getColor(getContext(), R.color.color_ad6a19));
                // Centres the label with integer division: x is half the leftover width, and the
                // baseline sits half the text height below the middle. For example, a view 200 px
                // wide with text 60 px wide gives x = 70.
                maskCanvas.drawText(text, (getWidth() - textWidth) / 2, (getHeight() + textHeight) / 2, temp);
            }
        });
    }

    /**
     * Each frame re-applies the whole accumulated path to the mask, since the path is never reset.
     * The mask is then drawn over the secret until complete is set.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (secretContent != null && destRect != null) {
            canvas.drawBitmap(secretContent, null, destRect, null);
        }
        if (!complete) {
            if (maskCanvas != null) {
                maskCanvas.drawPath(scratchPath, scratchPaint);
            }
            if (maskBitmap != null) {
                canvas.drawBitmap(maskBitmap, 0, 0, null);
            }
        }
    }

    /**
     * Down starts a new subpath and single-finger moves extend it. Moves with two or more pointers
     * are consumed without drawing or invalidating. Every finger lift calls the listener, however
     * little was erased.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float evX = event.getX();
        float evY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scratchPath.moveTo(evX, evY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    return true;
                }
                scratchPath.lineTo(evX, evY);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onComplete();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Sets the threshold used by completeCheck; a value of 100 or more can never be exceeded,
     * because the computed percentage tops out at 100.
     */
    public void setComplate(int complateP) {
        this.completeThreshold = complateP;
    }

    public void setScratchCardListener(ScratchCardReciteListener listener) {
        this.listener = listener;
    }

    /**
     * The bitmap is scaled to the full view bounds and appears only once the posted setup step has
     * created destRect.
     */
    public void setSecretContent(Bitmap bitmap) {
        this.secretContent = bitmap;
    }

    /**
     * This only changes the mask if called before the posted setup step runs, because the mask is
     * drawn just once.
     */
    public void setCardContent(int resId) {
        cardBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
