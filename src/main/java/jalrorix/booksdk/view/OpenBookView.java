/*
 * Animates a book opening or closing with one progress value, from 0 (cover at its shelf
 * rectangle) to 1 (full view). start() stores the bitmaps and the shelf rectangle in from, then a
 * ValueAnimator moves progress over 800 ms and invalidates on each step. onDraw interpolates
 * current between from and the full size, draws the content stretched into current, and while
 * progress is below 1 draws the cover turned about its left edge by -90° × progress.
 * closeAnimation reuses the left and top stored by the last start, so it depends on an earlier
 * open or close.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 打开/合上书本的动画层：封面沿左边缘翻开（绕 Y 轴转到 -90°）的同时，内页从书本在书架上的位置
 * 放大到整个屏幕；合上时反过来缩回到给定位置。宽高取自所在的内容视图（setWidth/setHeight）。
 */
public class OpenBookView extends View {

    private static final long DURATION = 800L;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private final RectF from = new RectF();
    private final RectF current = new RectF();
    private Bitmap cover;
    private Bitmap content;
    private float progress;
    /**
     * Size set from outside through setWidth and setHeight; 0 means onDraw falls back to the
     * view's own size.
     */
    private int width;
    private int height;

    public OpenBookView(Context context) {
        this(context, null);
    }

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** 从 (x, y, w, h) 处的封面打开到整屏。 */
    public void openAnimation(Bitmap cover, Bitmap content, float x, float y, float w, float h, Animator.AnimatorListener listener) {
        start(cover, content, x, y, w, h, 0f, 1f, listener);
    }

    /** 从整屏合上，缩回 (x, y) 处 w × h 的封面。 */
    public void closeAnimationNew(Bitmap cover, Bitmap content, float w, float h, float x, float y, Animator.AnimatorListener listener) {
        start(cover, content, x, y, w, h, 1f, 0f, listener);
    }

    /** 从整屏合上，缩回打开时的位置（w × h）。 */
    public void closeAnimation(Bitmap cover, Bitmap content, float w, float h, Animator.AnimatorListener listener) {
        // from.left and from.top are whatever the last start() stored; before any animation both
        // are 0.
        closeAnimationNew(cover, content, w, h, from.left, from.top, listener);
    }

    private void start(Bitmap cover, Bitmap content, float x, float y, float w, float h, float begin, float end, Animator.AnimatorListener listener) {
        this.cover = cover;
        this.content = content;
        // A close overwrites from as well, so a later closeAnimation uses this x and y.
        from.set(x, y, x + w, y + h);
        // Set before the first animator frame so a draw in between already uses the start value.
        progress = begin;
        ValueAnimator animator = ValueAnimator.ofFloat(begin, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        // The listener is optional; null just means nobody hears the animation's start and end.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = width > 0 ? width : getWidth();
        int h = height > 0 ? height : getHeight();
        // Each edge moves linearly toward the full frame: with from.left 100 and progress 0.5,
        // left is 50; at progress 1 current equals (0, 0, w, h).
        current.set(from.left + (0 - from.left) * progress,
                from.top + (0 - from.top) * progress,
                from.right + (w - from.right) * progress,
                from.bottom + (h - from.bottom) * progress);
        // Drawing a recycled bitmap throws, hence the isRecycled checks on both bitmaps.
        if (content != null && !content.isRecycled()) {
            canvas.drawBitmap(content, null, current, paint);
        }
        // The cover is skipped at progress 1, where it would be turned fully edge-on.
        if (cover != null && !cover.isRecycled() && progress < 1f) {
            // canvas.save/restore keep the cover's transform off the rest of the drawing, and
            // camera.save/restore do the same for the shared Camera.
            canvas.save();
            camera.save();
            camera.rotateY(-90f * progress);
            camera.getMatrix(matrix);
            camera.restore();
            // Camera rotates about the origin, so the matrix is shifted to put the pivot at
            // current's left edge and vertical centre, then shifted back: the cover hinges on its
            // left side.
            matrix.preTranslate(-current.left, -current.centerY());
            matrix.postTranslate(current.left, current.centerY());
            canvas.concat(matrix);
            canvas.drawBitmap(cover, null, current, paint);
            canvas.restore();
        }
    }
}
