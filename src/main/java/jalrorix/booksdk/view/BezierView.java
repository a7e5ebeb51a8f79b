/*
 * Draws one ball that flies along a quadratic Bézier curve from a touch point to a target and
 * calls back at the start and end of the flight. showAnim works out the end point and a control
 * point above both ends; a ValueAnimator then drives t from 0 to 1 over 800 ms. Each update
 * recomputes the ball position and invalidates, and onDraw paints the ball only while showing is
 * true. The end of the animation clears showing, so isShowing() tells callers whether a flight is
 * in progress.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 能量球动画：从点击处沿二次贝塞尔曲线飞到能量图标（目标矩形的中心），结束时回调 onAnimEnd。
 * 目标为空时飞向底部菜单（距底边 marginBottom）。
 */
public class BezierView extends View {

    public interface Callback {
        void onAnimStart();

        void onAnimEnd();
    }

    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 800L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF ball = new PointF();
    private Callback callback;
    private int marginBottom;
    private boolean showing;
    private float radius;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFC107"));
        // 12 dp converted to pixels; on a screen with density 3 the radius is 36 px.
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Distance from the bottom edge used for the end point when showAnim gets no target.
     */
    public void setmarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public boolean isShowing() {
        return showing;
    }

    public void showAnim(int startX, int startY, RectF target) {
        final float endX;
        final float endY;
        if (target != null) {
            endX = target.centerX();
            endY = target.centerY();
        } else {
            // With no target the ball ends at the horizontal centre, marginBottom pixels above the
            // bottom; this uses the laid-out size, so before layout both values are 0.
            endX = getWidth() / 2f;
            endY = getHeight() - marginBottom;
        }
        final float controlX = (startX + endX) / 2f;
        // The control point sits midway horizontally and 100 dp above the higher end (200 dp
        // halved), bowing the path upward; e.g. start y 900, end y 300, density 2 gives control y
        // 300 - 200 = 100.
        final float controlY = Math.min(startY, endY) - 200 * getResources().getDisplayMetrics().density / 2;
        // Set before the animator starts so onDraw paints the ball from the first frame.
        showing = true;
        ball.set(startX, startY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // B(t) = (1-t)²·start + 2(1-t)t·control + t²·end; at t = 0 the ball is at the start
            // and at t = 1 exactly on the end point.
            ball.x = u * u * startX + 2 * u * t * controlX + t * t * endX;
            ball.y = u * u * startY + 2 * u * t * controlY + t * t * endY;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callback, so onAnimEnd already sees isShowing() return false.
                showing = false;
                invalidate();
                if (callback != null) {
                    callback.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawCircle(ball.x, ball.y, radius, paint);
        }
    }
}
