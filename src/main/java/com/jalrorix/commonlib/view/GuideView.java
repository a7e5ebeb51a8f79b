/*
 * Draws a dimming overlay for guiding the user, with clear holes cut by circles and rounded
 * rectangles, plus blinking outlined areas, fading or moving images and fading text. The show
 * methods add shapes to mPath or items to the areas, images and texts lists. Each item listens to
 * its own ValueAnimator and calls invalidate on every frame, and onDraw paints the items in that
 * order. Looping animators are kept in mRepeatAnimators so that detach and clean() cancel them and
 * attach restarts them. A single tap inside onTapRect calls the OnTapListener.
 */
package com.jalrorix.commonlib.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class GuideView extends View {
    private static final int FOCUS_COLOR = 0x00000000;
    /**
     * Default overlay colour: black at alpha 0x99, about 60% opaque.
     */
    private static final int BG_COLOR = 0x99000000;
    static final Interpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private int mBgColor = BG_COLOR;
    private Path mPath;
    private TextPaint mPaint;
    private Paint mAreaPaint;
    private RectF onTapRect = new RectF();
    private GestureDetector mGestureDetector;
    private List<Image> images = new ArrayList<>();
    private List<Text> texts = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();
    private OnTapListener onTapListener;
    private List<ValueAnimator> mRepeatAnimators = new ArrayList<>();

    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture, so the detector also gets the up event and can report
        // a single tap.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tap point is cut to int before the test, e.g. 10.7 becomes 10.
            if (onTapListener != null && onTapRect.contains((int) e.getX(), (int) e.getY())) {
                onTapListener.onTap();
            }
            return true;
        }
    };

    public interface OnTapListener {
        void onTap();
    }

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaPaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(context, mSimpleOnGestureListener);
    }

    /**
     * Every animator runs its fraction from 0 to 1; the listeners read getAnimatedFraction and
     * scale it themselves.
     */
    private ValueAnimator getValueAnimator(long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.setFloatValues(0f, 1f);
        return animator;
    }

    /**
     * Returns the view to a plain overlay: holes, items and the tap target are removed and the
     * looping animators are stopped.
     */
    public void clean() {
        mPath.reset();
        images.clear();
        texts.clear();
        areas.clear();
        onTapRect.setEmpty();
        onTapListener = null;
        for (ValueAnimator repeatAnimator : mRepeatAnimators) {
            repeatAnimator.cancel();
        }
        mRepeatAnimators.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Only the area outside mPath's shapes is left to paint, so the overlay colour fills the
        // view except the holes, which stay fully clear.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        // mPaint is shared with the text drawing, so its colour is set here for the overlay and
        // put back after each text item.
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        canvas.restore();

        for (Area area : areas) {
            canvas.save();
            mAreaPaint.setColor(area.color);
            mAreaPaint.setStrokeWidth(area.strokeWidth);
            // mAreaPaint is in STROKE style, so only the outline of each area is drawn.
            canvas.drawRoundRect(area.rectF, area.radius, area.radius, mAreaPaint);
            canvas.restore();
        }

        for (Image image : images) {
            image.drawable.draw(canvas);
        }

        for (Text text : texts) {
            canvas.save();
            // mPaint aligns text to the CENTER, so the origin moves to the middle of the layout
            // width; left 40 with width 200 centres the text at x 140.
            canvas.translate(text.left + text.staticLayout.getWidth() / 2, text.top);
            int textColor = mPaint.getColor();
            // The StaticLayout draws with mPaint, so size and colour are loaded from the item
            // before drawing and the colour is restored after.
            mPaint.setTextSize(text.textSize);
            mPaint.setColor(text.textColor);
            text.staticLayout.draw(canvas);
            mPaint.setColor(textColor);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the overlay takes every touch sequence and views beneath it
        // get none.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // cancel() on detach leaves each animator not started, so returning to a window starts
        // each looping animation again from its beginning.
        for (ValueAnimator repeatAnimator : mRepeatAnimators) {
            if (!repeatAnimator.isStarted()) {
                repeatAnimator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ValueAnimator repeatAnimator : mRepeatAnimators) {
            repeatAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        invalidate();
    }

    //在指定点画圆(提示点击)
    public void showCircleAt(float radius, float x, float y) {
        mPath.addCircle(x, y, radius, Path.Direction.CW);
        invalidate();
    }

    public void setTapListener(float l, float t, float r, float b, OnTapListener onTapListener) {
        // r and b act as width and height, not right and bottom: l=10, t=20, r=100, b=50 gives the
        // rect (10, 20, 110, 70).
        onTapRect.set(l, t, r + l, b + t);
        this.onTapListener = onTapListener;
    }

    //在指定点显示一个区域
    public void showRoundRectAt(float radius, float l, float t, float r, float b) {
        // Uses the same width/height rule as setTapListener; the shape joins mPath, so it becomes
        // a clear hole in the overlay.
        RectF rectF = new RectF(l, t, r + l, b + t);
        mPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        invalidate();
    }

    //区域闪烁动画
    public void showRectAnim(float radius, float l, float t, float r, float b, int color) {
        RectF rectF = new RectF(l, t, r + l, b + t);
        // The outline's alpha swings from 0 to 255 and back each second until the animator is
        // cancelled; its stroke is 2 px wide.
        ValueAnimator animator = getValueAnimator(1000, LINEAR_INTERPOLATOR);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        Area area = new Area(color, rectF, radius, 2);
        areas.add(area);
        animator.addUpdateListener(area);
        mRepeatAnimators.add(animator);
        animator.start();
    }

    //在指定点显示图片
    public void showImageAt(int resId, float l, float t) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // A one-shot 500 ms fade-in; it is not added to mRepeatAnimators, so clean() and detach do
        // not cancel it.
        ValueAnimator alphaAnimator = getValueAnimator(500, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        Image image = new Image(drawable, 0);
        images.add(image);
        alphaAnimator.addUpdateListener(image);
        int left = (int) l;
        int top = (int) t;
        // animType 0 makes the updates change only the alpha, so these bounds at the drawable's
        // own size stay fixed.
        drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        alphaAnimator.start();
    }

    //图片移动动画
    public void showImageAnimate(int resId, float startLeft, float startTop, float endLeft, float endTop, long duration) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        ValueAnimator translateAnimator = getValueAnimator(duration, LINEAR_INTERPOLATOR);
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // animType 1 moves the drawable from the start point to the end point and back, repeating
        // until cancelled.
        Image image = new Image(drawable, 1, (int) startLeft, (int) startTop, (int) endLeft, (int) endTop);
        images.add(image);
        translateAnimator.addUpdateListener(image);
        mRepeatAnimators.add(translateAnimator);
        translateAnimator.start();
    }

    //在指定点显示文字
    public void showTextAt(String content, float x, float y, int width, float textSize, int textColor) {
        // The layout is measured with this size and colour in mPaint; onDraw loads them again from
        // the Text item before drawing.
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
        // Lines wrap at width pixels with a line spacing of 1.2.
        StaticLayout staticLayout = new StaticLayout(content, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        ValueAnimator alphaAnimator = getValueAnimator(500, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        // Text adds itself as the animator's listener in its constructor, unlike Area and Image.
        Text text = new Text(staticLayout, alphaAnimator, (int) x, (int) y, textSize, textColor);
        texts.add(text);
        alphaAnimator.start();
    }

    public class Area implements ValueAnimator.AnimatorUpdateListener {
        RectF rectF;
        int color;
        float radius;
        float strokeWidth;

        public Area(int color, RectF rectF, float radius, float strokeWidth) {
            this.color = color;
            this.rectF = rectF;
            this.radius = radius;
            this.strokeWidth = strokeWidth;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int a = (int) (255f * animation.getAnimatedFraction());
            // Replaces only the top byte and keeps the RGB bits: fraction 0.5 gives a=127, so
            // 0xFF00FF00 becomes 0x7F00FF00.
            this.color = (color & 0x00ffffff) | (a << 24);
            invalidate();
        }

    }

    public class Image implements ValueAnimator.AnimatorUpdateListener {
        int startLeft;
        int startTop;
        int endLeft;
        int endTop;
        Drawable drawable;
        int animType; //0:alpha  1:translate

        public Image(Drawable drawable, int animType, int startLeft, int startTop, int endLeft, int endTop) {
            this.drawable = drawable;
            this.animType = animType;
            this.startLeft = startLeft;
            this.startTop = startTop;
            this.endLeft = endLeft;
            this.endTop = endTop;
        }

        public Image(Drawable drawable, int animType) {
            this.drawable = drawable;
            this.animType = animType;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animType == 0) {
                int a = (int) (255f * animation.getAnimatedFraction());
                drawable.setAlpha(a);
            } else {
                // The offset is that fraction of the travel: start 0, end 100 and fraction 0.25
                // give x=25, so the left edge sits at 25.
                int x = (int) (animation.getAnimatedFraction() * (endLeft - startLeft));
                int y = (int) (animation.getAnimatedFraction() * (endTop - startTop));
                drawable.setBounds(startLeft + x, startTop + y, startLeft + x + drawable.getIntrinsicWidth(), startTop + y + drawable.getIntrinsicHeight());
            }
            invalidate();
        }
    }


    public class Text implements ValueAnimator.AnimatorUpdateListener {
        StaticLayout staticLayout;
        ValueAnimator mAnimator;
        int left;
        int top;
        float textSize;
        int textColor;

        public Text(StaticLayout staticLayout, ValueAnimator animator, int L, int T, float size, int color) {
            this.staticLayout = staticLayout;
            mAnimator = animator;
            mAnimator.addUpdateListener(this);
            left = L;
            top = T;
            textSize = size;
            textColor = color;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int a = (int) (255f * animation.getAnimatedFraction());
            // Text fades in through its alpha the same way Area does; onDraw picks up the new
            // colour on the next frame.
            this.textColor = (textColor & 0x00ffffff) | (a << 24);
            invalidate();
        }

    }
}
