/*
 * A scratch-off card that draws a secret bitmap under a mask bitmap built once after layout: the
 * card bitmap tiled inside a rounded rectangle, plus a centred label on larger views. onDraw
 * erases scratchPath from the mask with DST_OUT and draws the mask on top until complete is set.
 * cardBitmap starts null and is set only by setCardContent, which must be called before the posted
 * setup step runs to supply the tile image. Completion comes from completeCheck, which also
 * notifies the listener, or from revealAll, which does not.
 */
package com.brirafen.view.view.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.brirafen.tools.extension.DensityKt;

public class ScratchCardView extends View {

    public Paint scratchPaint;
    public Path scratchPath;
    public Rect destRect;
    public int completeThreshold = 100;
    public ScratchCardViewListener listener;

    public boolean complete;

    public Context context = null;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;


    public Bitmap secretContent = null;
    public Bitmap cardBitmap = null;//画背景的图的
    public Paint fillPaint;

    public interface ScratchCardViewListener {
        void onComplete();
    }

    /**
     * Uses the same erased-pixel test as the recite card: pixels equal to 0 are counted, and the
     * integer percentage must be strictly above the threshold. Example: a 100x100 mask with 5,100
     * erased pixels gives 51, which passes 50, so the card completes and the listener fires.
     */
    public Runnable completeCheck = new Runnable() {
        @Override
        public void run() {
            int eraseCount = 0;
            int totalPixels = viewWidth * viewHeight;
            int[] pixels = new int[totalPixels];
            maskBitmap.getPixels(pixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);
            for (int x = 0; x < viewWidth; x++) {
                for (int y = 0; y < viewHeight; y++) {
                    int index = y * viewWidth + x;
                    if (pixels[index] == 0) {
                        eraseCount++;
                    }
                }
            }
            if (eraseCount > 0 && totalPixels > 0 && ((eraseCount * 100) / totalPixels) > completeThreshold){
                complete = true;
                postInvalidate();
                if (listener != null)
                    listener.onComplete();
            }
        }
    };

    public ScratchCardView(Context context) {
        this(context, null);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup(0);
    }

    /**
     * Hides the mask on the next draw without touching its pixels or calling the listener.
     */
    public final void revealAll() {
        complete = true;
        postInvalidate();
    }

    /**
     * Uses the stroke-width rule approxArea/100000*40 clamped to 40..80 px; approxArea 300000
     * gives 120, which is capped at 80.
     */
    public final void setup(float approxArea) {
        scratchPaint = new Paint();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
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
                // Raising a zero size to 1 keeps createBitmap valid and the completion percentage
                // free of division by zero.
                if (viewWidth == 0)
                    viewWidth = 1;
                if (viewHeight == 0)
                    viewHeight = 1;
                destRect = new Rect(0, 0, viewWidth, viewHeight);
                maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                maskCanvas = new Canvas(maskBitmap);

                // 使用 BitmapShader 填充矩形的内容
               Shader bitmapShader = new BitmapShader(cardBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                fillPaint.setShader(bitmapShader);
                // 启用抗锯齿效果
                fillPaint.setAntiAlias(true);
                // 绘制圆角矩形
                float cornerRadius = 8f; // 圆角的半径，可以根据需要调整
                maskCanvas.drawRoundRect(0f, 0f, (float)getWidth(), (float)getHeight(), cornerRadius, cornerRadius, fillPaint);
                int width = getWidth(), height = getHeight();
                Paint temp = new Paint();
                // Views not larger than 120x50 px, such as 100x40, get no label; the runnable
                // returns right after the mask fill.
                if (width>180&&height>75){
                    temp.setTextSize(DensityKt.spToPx(getContext(), 15));
                }else if (width>120&&height>50){
                    temp.setTextSize(DensityKt.spToPx(getContext(), 14));
                }else {
                    return;
                }
                temp.setStyle(Paint.Style.FILL);
                temp.setFlags(Paint.ANTI_ALIAS_FLAG);
                temp.setColor(Color.WHITE);
                // 待绘制的文本
                String text = "刮一刮";

                // 获取文本的边界框
                Rect rect = new Rect();
                temp.getTextBounds(text, 0, text.length(), rect);
                int textWidth = rect.width();
                int textHeight = rect.height();
// 绘制文本
                maskCanvas.drawText(text, (getWidth() - textWidth) / 2, (getHeight() + textHeight) / 2, temp);

            }
        });
    }

    /**
     * Draws the secret underneath, then, until complete, erases the accumulated path from the mask
     * and draws the mask over the secret.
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
     * Values of 100 or more can never be exceeded, so completeCheck would then never complete the
     * card.
     */
    public void setComplate(int complateP){
        this.completeThreshold = complateP;
    }

    public void setScratchCardListener(ScratchCardViewListener listener){
        this.listener = listener;
    }

    /**
     * Must be called before the posted setup step runs for the mask to use this image.
     */
    public void setCardContent(int resId)
    {
        cardBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
