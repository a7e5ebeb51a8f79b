/*
 * Draws a square spinner of twelve rounded strokes that fade from faint to opaque around the
 * centre, and turns it by one stroke slot per animation step. A repeating ValueAnimator writes the
 * step into currentStep and invalidates, and onDraw turns that step into a rotation for
 * drawSegments. The side length comes from onMeasure and onSizeChanged. The animator starts on
 * attach or when the view becomes visible, and is torn down on detach or when hidden.
 */
package com.evvitec.foundation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.evvitec.foundation.R;

/**
 * 加载中
 */
public class LoadingView extends View {

    public static final int SEGMENT_COUNT = 12;
    public static final int SEGMENT_DEGREES = 360 / SEGMENT_COUNT;
    public Paint paint;
    public int color;
    public int currentStep = 0;
    public int size;

    public ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray aTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0);
        // The color comes from the android:color attribute, falling back to gray; it is read
        // before initPaint so the new paint picks it up.
        color = aTypedArray.getInt(R.styleable.LoadingView_android_color, Color.GRAY);

        aTypedArray.recycle();

        initPaint();

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 1.5dp at density 3 gives 4.5 +
     * 0.5 = 5px.
     */
    public final int dp2px(float aDpVal) {
        // dp 转 px
        return (int) (aDpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public final void drawSegments(Canvas aCanvas, int aDegrees) {
        // Stroke width is a twelfth of the side and stroke length a sixth; with size 120 that
        // gives 10px wide and 20px long.
        int aStrokeW = size / SEGMENT_COUNT;
        int aLineLen = size / 6;

        this.paint.setStrokeWidth(aStrokeW);
        // The whole fan is first turned by aDegrees about the centre, then the origin is moved
        // there so every later rotate pivots on the centre.
        aCanvas.rotate(aDegrees, size / 2.0f, size / 2.0f);
        aCanvas.translate(size / 2.0f, size / 2.0f);

        for (int i = 0; i < SEGMENT_COUNT; i++) {

            // Rotations accumulate, so after the loop the canvas has turned a full 360 degrees on
            // top of aDegrees; the saveLayer and restoreToCount in onDraw undo all of it.
            aCanvas.rotate(SEGMENT_DEGREES);

            // Alpha rises with i: 255 * 1 / 12 truncates to 21 for the first stroke, and the
            // twelfth reaches 255, which gives the fading tail.
            this.paint.setAlpha((int) (255.0f * (i + 1) / SEGMENT_COUNT));
            // Moves out to the rim, inset by half the stroke so the round cap stays inside; with
            // size 120 the line runs from y = -55 toward the centre to y = -35, and the next
            // translate returns to the centre.
            aCanvas.translate(0, -size / 2.0f + aStrokeW / 2.0f);
            aCanvas.drawLine(0, 0, 0, aLineLen, this.paint);
            aCanvas.translate(0, size / 2.0f - aStrokeW / 2.0f);

        }
    }

    public final void initPaint() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final ValueAnimator.AnimatorUpdateListener updateListener = (valueAnim) -> onAnimationUpdate(valueAnim);

    public final void onAnimationUpdate(ValueAnimator aValueAnimator) {
        currentStep = ((Integer) aValueAnimator.getAnimatedValue());
        invalidate();
    }

    public void startAnimation() {
        // After stopAnimation the field is null, so this builds a new animator; an existing one is
        // restarted only if it is not already started, so repeated attach and visibility calls
        // don't stack animators.
        if (animator == null) {
            // The values 0..11 map one-to-one onto the segment slots, and 12 turns a full circle
            // back to slot 0 at cycle end. A 600ms cycle gives about 50ms per step.
            animator = ValueAnimator.ofInt(0, SEGMENT_COUNT);
            animator.addUpdateListener(updateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            // Listeners are dropped before cancel and the field is cleared, so the next
            // startAnimation builds a fresh animator.
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int aLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        drawSegments(canvas, currentStep*SEGMENT_DEGREES);

        canvas.restoreToCount(aLayer);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The side is the smaller of the two offered sizes, which keeps the view square;
        // drawSegments derives all stroke geometry from it.
        size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = Math.min(w, h);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setColor(@ColorInt int aColor) {
        this.color = aColor;
        this.paint.setColor(aColor);
        invalidate();
    }
}
