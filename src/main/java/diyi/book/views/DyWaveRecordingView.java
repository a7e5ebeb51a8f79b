/*
 * Draws a recording indicator: four rounded bars that pulse, and a ring that empties over the
 * recording time. Nothing is drawn while progressEnd is true, and that is the initial state.
 * showCountDown makes the view draw without animating it. startCountDown runs the ring sweep and
 * starts the bar pulse. The pulse is a pair of 300 ms animators that start each other until
 * progressEnd turns true, either when the sweep ends or when stopCountDown runs.
 */
package diyi.book.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.jalrorix.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DyWaveRecordingView extends View {
    private ValueAnimator progressAnimator;
    private ValueAnimator animatorIncrease;
    private ValueAnimator animatorDecrease;
    private Paint paint;
    private int lineWidth;
    /**
     * Current pulse amount in pixels, between 0.3 and 1.0 of 15dp; the pulse listeners write it
     * and onDraw reads it.
     */
    private int height;
    private List<WaveLine> lineList;
    private int lineMargin;
    private Paint progressPaint;
    private int progressWidth;
    /**
     * Degrees of ring still shown: 360 is a full circle and 0 is empty.
     */
    private int progress = 360;
    private RectF circleRectF;
    /**
     * When true, onDraw draws nothing and the pulse animators stop restarting each other.
     */
    private boolean progressEnd = true;

    public DyWaveRecordingView(Context context) {
        this(context, null);
    }

    public DyWaveRecordingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyWaveRecordingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.parseColor("#7ECC27"));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10);
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#7ECC27"));
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        lineWidth = Utils.dpToPx(getContext(), 10);
        lineMargin = Utils.dpToPx(getContext(), 6);
        progressWidth = Utils.dpToPx(getContext(), 5);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        lineList = new ArrayList<>();
        int left = 0;
        // Bars are 10dp wide with 6dp gaps, so their left edges sit at 0, 16, 32 and 48dp from the
        // view's left edge; only the bar at index 2 has increase false.
        for (int i = 0; i < 4; i++) {
            lineList.add(new WaveLine(left, 0, left + lineWidth, 0, i != 2));
            left += lineWidth + lineMargin;
        }
        int maxHeight = Utils.dpToPx(context, 15);
        animatorIncrease = ValueAnimator.ofFloat(0.3f, 1f);
        animatorIncrease.setInterpolator(new LinearInterpolator());
        animatorIncrease.setDuration(300);
        animatorDecrease = ValueAnimator.ofFloat(1f, 0.3f);
        animatorDecrease.setInterpolator(new LinearInterpolator());
        animatorDecrease.setDuration(300);
        animatorDecrease.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                height = (int) (maxHeight * (float) animation.getAnimatedValue());
                invalidate();
            }
        });

        animatorIncrease.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                height = (int) (maxHeight * (float) animation.getAnimatedValue());
                invalidate();
            }
        });

        // Each animator starts the other when it ends, so once started the pulse loops while the
        // view is not idle.
        animatorIncrease.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!progressEnd) {
                    animatorDecrease.start();
                }
            }
        });

        animatorDecrease.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!progressEnd) {
                    animatorIncrease.start();
                }
            }
        });

        progressAnimator = ValueAnimator.ofFloat(0, 1f);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The ring shrinks as the fraction grows: at fraction 0.25 progress is (1 - 0.25)
                // * 360 = 270 degrees, and at 1 it is 0.
                progress = (int) ((1 - animation.getAnimatedFraction()) * 360);
                invalidate();
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reaching the end, or being cancelled, stops drawing and lets the pulse loop die
                // after its current leg.
                progressEnd = true;
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressEnd) {
            return;
        }
        for (WaveLine line : lineList) {
            line.top = (int) (getHeight() / 2f - height);
            line.bottom = (int) (getHeight() / 2f + height);
            // Bars with increase true are inset by height from the top and bottom, while the third
            // bar is centred with half-height equal to height, so they move in opposite
            // directions. For a 100 px tall view: at height 20 the outer bars span 20 to 80 and
            // the third spans 30 to 70; at height 40 they span 40 to 60 and 10 to 90.
            if (line.increase) {
                canvas.drawRoundRect(line.left, height, line.right, getHeight() - height, 15f, 15f, paint);
            } else {
                canvas.drawRoundRect(line.left, line.top, line.right, line.bottom, 15f, 15f, paint);
            }
        }
        // The arc starts at the top (-90 degrees) and sweeps counter-clockwise by progress
        // degrees, since a negative sweep runs backwards.
        canvas.drawArc(circleRectF, -90, -progress, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A square of side h, centred horizontally and inset by half the stroke width, so the
        // ring's stroke stays inside the view.
        circleRectF = new RectF(w / 2f - h / 2f + progressWidth / 2f, progressWidth / 2f, w / 2f + h / 2f - progressWidth / 2f, h - progressWidth / 2f);
    }

    private void startPulse() {
        // Starts the pulse only if neither leg is already running, so two loops never run at once.
        if (!animatorIncrease.isStarted() && !animatorDecrease.isStarted()) {
            animatorIncrease.start();
        }
    }

    /**
     * Makes the view draw its bars and ring at their current values without starting any
     * animation; after stopCountDown the ring is full.
     */
    public void showCountDown() {
        progressEnd = false;
        invalidate();
    }

    public void startCountDown(long recordMillis) {
        progressEnd = false;
        progressAnimator.start();
        progressAnimator.setDuration(recordMillis);
        startPulse();
    }

    /**
     * progressEnd is set to true before the pulse animators are cancelled, because cancel triggers
     * their end listeners; those listeners then find progressEnd true and do not start the other
     * animator.
     */
    public void stopCountDown() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progress = 360;
        progressEnd = true;
        animatorIncrease.cancel();
        animatorDecrease.cancel();
        invalidate();
    }

    public static class WaveLine {
        public int left;
        public int right;
        public int top;
        public int bottom;
        public boolean increase;

        public WaveLine(int left, int top, int right, int bottom, boolean increase) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.increase = increase;
        }
    }

}
