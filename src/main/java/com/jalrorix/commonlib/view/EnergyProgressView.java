/*
 * Draws a horizontal energy bar with a heart icon at its left end and the current value plus "g"
 * near its right end, and animates changes to that value. onSizeChanged lays out the sizes and
 * rectangles and onDraw paints them. initEnergy sets values without animation by posting a rect
 * update that runs after layout. The three setters share updateProgress, which steps the bar
 * toward the new value and commits currentProgress only when its animator ends. setProgressEnergy
 * first pulses the heart, while setProgressEnergy2 also launches a chain of rising, fading heart
 * copies through updateHeart.
 */
package com.jalrorix.commonlib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalrorix.tools.CountdownController;
import com.jalrorix.tools.CountdownObserver;
import com.jalrorix.tools.CountdownSecondsMapper;
import com.jalrorix.util.Utils;

import diyi.book.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class EnergyProgressView extends View {
    private static final String TAG = "EnergyProgressView";
    private int bgColor;
    private int progressColor;
    /**
     * Upper bound of the bar; initEnergy and every setter raise it to the new value when that is
     * larger, so in those paths the fill ratio stays within 0 to 1.
     */
    private int total;
    /**
     * Value shown as text and used for the fill test in onDraw; updateProgress writes it only when
     * its animator ends, so during the animation the label shows the old value and a new call
     * starts from the old value.
     */
    private int currentProgress;
    private Bitmap hearBitmap;
    /**
     * heartOriginalRect keeps the resting heart bounds from onSizeChanged; the animations rebuild
     * heartRect and the floating-heart rects from it on each frame, so scaling never accumulates.
     */
    private RectF progressRect, bgRect, heartRect, heartOriginalRect, textRect, borderRect, heartRectMiddle, heartRectEnd;
    private float textSize, radius;
    private int textColor;
    private Paint paint, heartPaint, heartMiddlePaint, heartEndPaint, textPaint;
    protected Paint progressBgPaint, progressPaint, borderPaint, shadowPaint;
    private int borderWidth;
    private float[] bgFloats;
    private float[] progressFloats;
    private Path borderPath = new Path();
    private Path bgPath = new Path();
    private Path progressPath = new Path();
    /**
     * Counts floating hearts started by updateHeart since the last pulse; new setProgressEnergy2
     * calls do not reset it, so a new chain continues from the current count.
     */
    private int animationCount;
    /**
     * Last integer step seen by updateProgress, so each distinct step schedules one delayed rect
     * update even though the animator fires many frames per step.
     */
    private int tempProgressValue;

    /**
     * Scales by the larger of the two factors, so the result covers the target box and may
     * overflow it in one dimension; e.g. a 100x100 bitmap into 36x32 uses 0.36 and gives 36x36. A
     * null bitmap is returned as is.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null)
            return bitmap;
        float scaleX = (width * 1.0f) / (bitmap.getWidth() * 1.0f);
        float scaleY = (height * 1.0f) / (bitmap.getHeight() * 1.0f);
        Matrix matrix = new Matrix();
        float scale = Math.max(scaleX, scaleY);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Pulses the main heart: the value runs 0 to 0.2 and back over 500 ms, and each side of
     * heartRect moves out by that fraction of the resting size, so at the peak the heart is 1.4
     * times its resting size around the same centre. With animationRunning true the bar animation
     * to progress starts only after the pulse ends or is cancelled; with false the pulse is
     * decoration only.
     */
    private void showBLingBLingAnimation(boolean animationRunning, final int progress) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.2f, 0f);
        animator.setDuration(500);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                heartRect.set(heartOriginalRect);
                float value = (float) animator.getAnimatedValue();
                if (value <= 0.2f && value >= 0f) {
                    heartRect.left = heartRect.left - heartRect.width() * value;
                    heartRect.top = heartRect.top - heartRect.height() * value;
                    heartRect.right = heartRect.right + heartRect.width() * value;
                    heartRect.bottom = heartRect.bottom + heartRect.height() * value;
                    invalidate();
                }
            }
        });
        if (animationRunning) {
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    updateProgress(progress);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateProgress(progress);
                }
            });
        }
    }

    /**
     * Launches one floating heart in the given slot and, from its update listener, the next one in
     * the other slot, alternating by the parity of animationCount. Starting from a count of 0, six
     * hearts go up (middle, end, middle, end, middle, end); the seventh call sees a count of 6,
     * pulses the main heart at the committed progress and resets the count.
     */
    private void updateHeart(AnimatorRect animatorRect, Paint paint) {
        if (animationCount >= 6) {
            showBLingBLingAnimation(false, currentProgress);
            animationCount = 0;
            return;
        }
        // Restarting a slot cancels its previous animator, whose end listener then resets that
        // slot's alpha, rect and flag before the new run begins.
        if (animatorRect.animator != null) {
            animatorRect.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 2f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                RectF rectF = animatorRect.rectF;
                rectF.set(heartOriginalRect);
                // The copy rises by up to two heart heights while keeping its height; at value 1
                // its top sits one height above the resting top.
                rectF.top = rectF.top - heartOriginalRect.height() * value;
                rectF.bottom = rectF.top + heartOriginalRect.height();
                // From 40 % on, alpha falls linearly from 255 to 0; e.g. at fraction 0.7 it is 255
                // * 0.3 / 0.6 = 127.
                if (animator.getAnimatedFraction() >= 0.4f) {
                    paint.setAlpha((int) (255 * (1f - animator.getAnimatedFraction()) / 0.6f));
                    // The flag makes the next heart launch once per run, at the first frame past
                    // 40 %, so consecutive runs overlap by the remaining 60 %.
                    if (!animatorRect.secondExecuted) {
                        if (animationCount % 2 == 1) {
                            updateHeart(animatorRectEnd, heartEndPaint);
                        } else {
                            updateHeart(animatorRectMiddle, heartMiddlePaint);
                        }
                        animatorRect.secondExecuted = true;
                    }
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After reset the copy sits exactly on the resting heart rect, where onDraw paints
                // the main heart over it.
                paint.setAlpha(255);
                animatorRect.rectF.set(heartOriginalRect);
                animatorRect.secondExecuted = false;
            }
        });
        animatorRect.animator = animator;
        animator.start();
        animationCount++;
    }

    private AnimatorRect animatorRectMiddle, animatorRectEnd;

    public float getTextSize() {
        return textSize;
    }

    /**
     * Binds one floating-heart rectangle to its running animator and to the flag telling whether
     * it has already launched the next heart.
     */
    public static class AnimatorRect {
        public RectF rectF;
        public boolean secondExecuted;
        ValueAnimator animator;
    }

    /**
     * Sets values without animation, raising total to currentProgress if smaller and clamping the
     * ratio to 1. The rect update is posted so getWidth and radius come from the laid-out view;
     * e.g. width 200, radius 16, border 2, progress 30 of 100 gives right = 2 + 40 + 0.3 * 156 =
     * 88.8.
     */
    public void initEnergy(int total, int currentProgress) {
        this.total = currentProgress > total ? currentProgress : total;
        this.currentProgress = currentProgress;
        post(new Runnable() {
            @Override
            public void run() {
                progressRect.right = borderWidth + radius * 2.5f + Math.min((EnergyProgressView.this.currentProgress) / (EnergyProgressView.this.total * 1f), 1f) * (getWidth() - radius * 2.5f - borderWidth * 2);
                invalidate();
            }
        });
    }

    /**
     * Same as the two-argument form, but the posted step also hides the view as GONE or makes it
     * visible.
     */
    public void initEnergy(int total, final int currentProgress, final boolean isHide) {
        this.total = currentProgress > total ? currentProgress : total;
        this.currentProgress = currentProgress;
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(isHide ? GONE : VISIBLE);
                progressRect.right = borderWidth + radius * 2.5f + Math.min((EnergyProgressView.this.currentProgress) / (EnergyProgressView.this.total * 1f), 1f) * (getWidth() - radius * 2.5f - borderWidth * 2);
                invalidate();
            }
        });
    }

    public EnergyProgressView(Context context) {
        this(context, null);
    }

    public EnergyProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnergyProgressView);
        this.bgColor = typedArray.getColor(R.styleable.EnergyProgressView_bg_color, Color.parseColor("#FFF0F0"));
        this.progressColor = typedArray.getColor(R.styleable.EnergyProgressView_progress_color, Color.parseColor("#FF8186"));
        typedArray.recycle();
        // Text is larger when Utils.isPad reports a tablet-sized screen.
        this.textSize = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 10 : 8.5f);
        this.textColor = Color.parseColor("#333333");
        // This unscaled bitmap is used only until onSizeChanged replaces it with one scaled to the
        // view height.
        hearBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_heart);
        heartRect = new RectF();
        progressRect = new RectF();
        bgRect = new RectF();
        heartOriginalRect = new RectF();
        textRect = new RectF();
        borderRect = new RectF();
        heartRectMiddle = new RectF();
        heartRectEnd = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        heartPaint = new Paint();
        heartPaint.setAntiAlias(true);
        heartPaint.setStyle(Paint.Style.FILL);
        heartMiddlePaint = new Paint();
        heartMiddlePaint.setAntiAlias(true);
        heartMiddlePaint.setStyle(Paint.Style.FILL);
        heartEndPaint = new Paint();
        heartEndPaint.setAntiAlias(true);
        heartEndPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderWidth = Utils.dp2px(context, 1);
        progressBgPaint = new Paint();
        progressBgPaint.setAntiAlias(true);
        progressBgPaint.setColor(bgColor);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL);
        //阴影
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#1A000000"));
        /**
         * float radius,阴影范围
         * float dx,水平偏移
         * float dy,垂直偏移
         * int shadowColor
         */
        shadowPaint.setShadowLayer(10f, 10f, 10f, Color.parseColor("#1A000000"));
        // The slots share the RectF objects that onDraw paints, so the per-frame edits in
        // updateHeart are what appear on screen.
        animatorRectMiddle = new AnimatorRect();
        animatorRectMiddle.rectF = heartRectMiddle;
        animatorRectEnd = new AnimatorRect();
        animatorRectEnd.rectF = heartRectEnd;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Floating hearts are drawn first so the border, bar and main heart paint over them.
        if (heartRectEnd != null)
            canvas.drawBitmap(hearBitmap, null, heartRectEnd, heartEndPaint);
        if (heartRectMiddle != null)
            canvas.drawBitmap(hearBitmap, null, heartRectMiddle, heartMiddlePaint);
        canvas.drawRoundRect(borderRect, radius, radius, shadowPaint);
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);

        canvas.drawRoundRect(bgRect, radius, radius, progressBgPaint);
        // A zero value draws no fill, since progressRect keeps a minimum width past the heart even
        // at zero.
        if (currentProgress > 0)
            canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        canvas.drawBitmap(hearBitmap, null, heartRect, heartPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline, taken from the font metrics so the
        // label is centred in textRect whatever the ascent and descent.
        float toCenter = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
        float baseLineY = textRect.centerY() + toCenter;
        textPaint.setTextSize(textSize);
        canvas.drawText(currentProgress + "g", textRect.centerX(), baseLineY, textPaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The heart box is 9/8 of the view height wide; e.g. height 32 gives a 36 by 32 heart at
        // the left edge.
        int hearWidth = (int) (h * 9 / 8f);
        hearBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_heart), hearWidth, h);
        heartRect.set(0f, 0f, hearWidth + 0f, h + 0f);
        heartOriginalRect.set(heartRect);

        float textWidth = Utils.dp2px(getContext(), 16);
        float textHeight = Utils.dp2px(getContext(), 12);
        // The label box is 16 dp wide, starts 20 dp before the right edge and is vertically
        // centred.
        float left = w - Utils.dp2px(getContext(), 20);
        float top = (h - textHeight) / 2f;
        textRect.set(left, top, left + textWidth, top + textHeight);

        radius = h / 2f;
        // The bar starts at 24 % of the heart width, so its left end lies under the heart.
        float bgLeft = hearWidth * 0.24f;
        float bgTop = borderWidth + Utils.dp2px(getContext(), 2);
        bgRect.set(bgLeft, bgTop, getWidth() - borderWidth, h - borderWidth);
        // The fill always reaches at least border plus 2.5 radii, keeping its visible part right
        // of the heart; the remaining width is shared out by currentProgress / total.
        float offsetLeft = borderWidth + radius * 2.5f;
        progressRect.set(bgLeft, bgTop, offsetLeft
                + (currentProgress) / (total * 1f) * (getWidth() - offsetLeft - borderWidth), h - borderWidth);
        // The border box sits borderWidth outside the bar on top, right and bottom, so the white
        // border shows around it.
        borderRect.set(bgLeft, Utils.dp2px(getContext(), 2), getWidth(), h);
        //背景圆角
        bgFloats = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        //进度条圆角
        progressFloats = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // The gradient spans the full view width, so a partly filled bar shows only its start and
        // reaches progressColor only when full.
        int[] colors = new int[]{Color.parseColor("#F04875"), progressColor};
        LinearGradient linearGradient = new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        progressBgPaint.setColor(bgColor);
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        // The field is updated too, so onSizeChanged rebuilds the same gradient at the new width.
        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, new int[]{Color.parseColor("#F04875"), progressColor}, null, Shader.TileMode.CLAMP));
        invalidate();
    }

    /**
     * 设置进度 第一种动画
     *
     * @param progress
     */
    public void setProgressEnergy(final int progress) {
        // Does nothing when the value is unchanged; otherwise the bar animation waits for the 500
        // ms heart pulse.
        if (currentProgress != progress) {
            if (progress > total) {
                this.total = progress;
            }
            showBLingBLingAnimation(true, progress);
        }
    }

    /**
     * 设置进度 第二种动画
     *
     * @param progress
     */
    public void setProgressEnergy2(final int progress) {
        // The bar animation and the floating-heart chain start together.
        if (currentProgress != progress) {
            updateProgress(progress);
            updateHeart(animatorRectMiddle, heartMiddlePaint);
        }
    }

    /**
     * 设置进度 无心形动画
     *
     * @param progress
     */
    public void setProgressSimple(final int progress) {
        // Has no equality check, so the same value still runs an animator that ends by reassigning
        // it.
        updateProgress(progress);
    }

    /**
     * Animates integer steps from currentProgress to progress over 400 ms. Each new step starts a
     * 30-tick, 20 ms RxJava interval, and the bar moves to that step in the listener's onFinish,
     * so the fill trails the animator step by step instead of following each frame.
     */
    private void updateProgress(final int progress) {
        // Reset so the first step counts as new; when the animation starts at 0, step 0 is skipped
        // as already seen.
        tempProgressValue = 0;
        if (progress > total) {
            this.total = progress;
        }
        ValueAnimator animator1 = ValueAnimator.ofInt(currentProgress, progress);
        animator1.setDuration(400);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final int progressValue = (int) animator.getAnimatedValue();
                if (tempProgressValue != progressValue) {
                    tempProgressValue = progressValue;
                    CountdownController controller = new CountdownController();
                    Observable.interval(20, TimeUnit.MILLISECONDS).take(30).map(new CountdownSecondsMapper(controller)).distinct()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CountdownObserver(controller, new CountdownController.CountdownListener() {
                                @Override
                                public void onTick(Long count) {

                                }

                                @Override
                                public void onFinish() {
                                    // progressValue is captured per step, so each delayed callback
                                    // moves the bar to its own step, with the ratio clamped to 1.
                                    progressRect.right = borderWidth + radius * 2.5f + Math.min(progressValue / (EnergyProgressView.this.total * 1f), 1f) * (getWidth() - radius * 2.5f - borderWidth * 2);
                                    invalidate();
                                }
                            }));
                }
            }
        });
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label and the zero test in onDraw see the new value only from here.
                currentProgress = progress;
            }
        });
        animator1.start();
    }

    /**
     * onDraw reapplies textSize, so the change shows at the next draw; no redraw is requested
     * here.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
