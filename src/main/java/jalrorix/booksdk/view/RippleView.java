/*
 * Draws a press ripple: six filled circles centred on the touch point, each growing from radius 0
 * to 50 dp while fading out over 900 ms, started 100 ms apart. startRippleAnim builds the circles
 * on first use and plays their animators together. Each animator update feeds Circle.update and
 * triggers a redraw. onDraw paints every circle with one shared paint whose alpha is set per
 * circle.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.jalrorix.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>按住时候,触摸点扩散的波纹View</p>
 */
public class RippleView extends View {

    private static final int RIPPER_COLOR = 0xFF00B9FF;
    private static final Interpolator interpolator = new LinearInterpolator();

    /**
     * Final radius in px of each circle, 50 dp.
     */
    private int circleWidth;
    private float clickX;
    private float clickY;

    private List<Circle> mRipples = new ArrayList<>();
    private AnimatorSet mRippleAnim;
    private Paint ripperPaint;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circleWidth = Utils.dp2px(getContext(), 50);

        ripperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //画笔的初始化
        ripperPaint.setColor(RIPPER_COLOR);
        ripperPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawInCircle(canvas);
    }

    //绘制多个扩散的圆形
    private void drawInCircle(Canvas canvas) {
        for (int i = 0; i < mRipples.size(); i++) {
            Circle m = mRipples.get(i);
            // The per-circle alpha replaces the opaque colour's alpha before each draw; all
            // circles share the click point as centre and use width as radius.
            ripperPaint.setAlpha(m.alpha);
            canvas.drawCircle(clickX, clickY, m.width, ripperPaint);
        }
    }

    /**
     * 开始绘制这个波纹动画
     *
     */
    public void startRippleAnim(float x, float y) {
        clickX = x;
        clickY = y;
        // Cancels a running ripple so a new press restarts it from the new point.
        if (mRippleAnim != null) {
            mRippleAnim.cancel();
        }
        mRippleAnim = new AnimatorSet();
        // Circles are created once and reused on later presses.
        if (mRipples.isEmpty()) {
            //画6个圆形
            for (int i = 0; i < 6; i++) {
                Circle m = new Circle(circleWidth);
                mRipples.add(m);
            }
        }

        List<Animator> animators = new ArrayList<>();
        int total = mRipples.size();
        for (int i = 0; i < total; i++) {
            final Circle m = mRipples.get(i);
            // Circle i starts after i * 100 ms, so the last of six begins at 500 ms.
            ValueAnimator animator = m.startAnim(i * 100);
            animators.add(animator);
            // Clearing the old listeners keeps a reused animator from updating its circle more
            // than once per frame after several presses.
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int vlue = (int) animation.getAnimatedValue();
                    m.update(vlue);
                    invalidate();
                }
            });
        }
        mRippleAnim.playTogether(animators);

        mRippleAnim.start();
    }

    public static class Circle {
        int width;
        int alpha;
        int maxWidth;
        ValueAnimator animator;

        public Circle(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        /**
         * Resets the circle to radius 0 and alpha 0, and creates its animator only on the first
         * call, so the start delay set then stays for every later press.
         */
        public ValueAnimator startAnim(long startDelay) {
            alpha = 0;
            width = 0;
            if (animator == null) {
                animator = ValueAnimator.ofInt(0, 255);
                animator.setInterpolator(interpolator);
                animator.setDuration(900);
                animator.setStartDelay(startDelay);
            }
            return animator;
        }

        public void update(int value) {
            // Maps the 0 to 255 value to a fading alpha and a growing radius: at 51 the alpha is
            // 204 and, with a 150 px maxWidth, the radius is 30 px.
            alpha = 255 - value;
            width = (int) (maxWidth * value / 255f);
        }
    }
}
