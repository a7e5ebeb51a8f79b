/*
 * Renders a full-screen page-turn effect by clipping its own children and drawing gradient shadows
 * over the moving edge, driven by setState(isForeground, percent). For a foreground page it shows
 * the remaining left part, a mirrored and tinted copy of a bitmap as the curled back, and two
 * shadows; otherwise it reveals the right part with one shadow. When memory is low,
 * onFinishInflate picks a child to supply that bitmap, and setState fetches it and fits it to the
 * view. dispatchTouchEvent also decides whether the parent may take over horizontal swipes, using
 * a flag that GestureVideoController descendants report through accept.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;

import com.example.exoaudioplayer.video.controller.GestureVideoController;
import com.jalrorix.tools.DeviceInfoUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 进行翻页时的页面阴影和截取
 */

public class PageCurl extends FrameLayout implements Consumer<Boolean> {

    private static final String TAG = "PageCurl";
    private static final boolean DEBUG = false;
    /**
     * 4x5 color matrix in android.graphics.ColorMatrix row order; it is installed on mPaint, so it
     * is applied only to the mirrored bitmap on the back of the curl.
     */
    private static final float[] array = {
            0.55f, 0, 0, 0, 80.0f,
            0, 0.55f, 0, 0, 80.0f,
            0, 0, 0.55f, 0, 80.0f,
            0, 0, 0, 0.2f, 0
    };
    /**
     * Gesture direction, set once per touch sequence: it is reset on ACTION_DOWN and decided after
     * the first move past touchSlop.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_HORIZONTAL = -1;
    private static final int STATE_VERTICAL = 1;

    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint;
    private boolean mIsForeground;
    private Bitmap mBitmap;
    private float mPercent;
    private final Rect mBackRect;

    /**
     * Scale that fits mBitmap into this view, computed in setState and used by the mirror matrices
     * in draw.
     */
    private float multi;

    private float startX = 0;
    private float startY = 0;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private int state = STATE_DEFAULT;

    /**
     * Set by GestureVideoController descendants through accept; when true, a horizontal drag is
     * handed to the parent even if a child consumed it.
     */
    private boolean parentCanConsumer = false;

    public PageCurl(Context context) {
        this(context, null);
    }

    /**
     * Adds 0.5 before truncating so the result is rounded, e.g. 30dp at density 3.0 gives 90.5,
     * which becomes 90px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Walks the whole child tree and makes this view the only consumer of every
     * GestureVideoController it finds, clearing any earlier entries.
     */
    private void findConsumerContainer(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof GestureVideoController) {
                GestureVideoController gestureVideoController = (GestureVideoController) view;
                gestureVideoController.consumerList.clear();
                gestureVideoController.consumerList.add(this);
            } else if (view instanceof ViewGroup) {
                findConsumerContainer((ViewGroup) view);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every event, so controllers added after inflation are still registered before
        // the gesture is handled.
        findConsumerContainer(this);
        // Children receive the event first; their result decides whether the parent is released on
        // a horizontal drag.
        boolean dispatch = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            startX = ev.getX();
            startY = ev.getY();
            state = STATE_DEFAULT;
            // Returning true on DOWN keeps the rest of the gesture coming here even if no child
            // took it.
            return true;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float distanceX = Math.abs(ev.getX() - startX);
            float distanceY = Math.abs(ev.getY() - startY);
            if (distanceX > touchSlop || distanceY > touchSlop) {
                // A tie between the two distances counts as vertical.
                if (distanceY < distanceX) {
                    if (state == STATE_DEFAULT) {
                        state = STATE_HORIZONTAL;
                        // The parent is allowed to intercept only once per gesture, the first time
                        // the drag is judged horizontal, and only if no child handled the event or
                        // a controller reported it can yield.
                        if (!dispatch || parentCanConsumer) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return dispatch;
                }
                // A vertical drag is taken back from the parent even after a horizontal one. Once
                // state is no longer DEFAULT, later horizontal moves never release the parent
                // again.
                state = STATE_VERTICAL;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dispatch;
        }

        return dispatch;
    }

    /**
     * Static drawables are shared by every PageCurl, so draw sets their bounds (and alpha for the
     * curl) right before each use.
     */
    private static final GradientDrawable shadowLeft;
    private static final GradientDrawable shadowCurlRight;
    private static final GradientDrawable shadowRight;
    private static final int[] gradientColors1 = new int[]{0xcecece, 0x804d4d4d}; // 渐变色左右
    private static final int[] gradientColors2 = new int[]{0x333333, 0x01333333, 0x03333333, 0x07ffffff, 0x63333333};

    static {
        shadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors1);
        shadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        shadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors1);
        shadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // |-|-|-|-|左右渐变色
        shadowCurlRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors2);
        shadowCurlRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    private final Paint paint;
    private final int shadowWidthRight;
    private final int shadowWidthCurl;
    private final int shadowWidthLeft;

    public PageCurl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void accept(Boolean aBoolean) {
        this.parentCanConsumer = aBoolean;
    }

    public PageCurl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(0xffeeeeee);
        paint.setTextSize(16);
        shadowWidthLeft = dp2px(context, 30);
        shadowWidthRight = dp2px(context, 30);
        shadowWidthCurl = dp2px(context, 20);

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(array);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        mPaint = new Paint();
        mPaint.setColorFilter(colorFilter);

        mBackRect = new Rect();
    }

    @Override
    public void draw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();

        // At 0 or 1 no curl is visible, so children are drawn unclipped and no shadows are drawn.
        if (mPercent == 0) {
            super.draw(canvas);
            return;
        }

        if (mPercent == 1) {
            super.draw(canvas);
            return;
        }

        if (mIsForeground) {
            int saveCount = canvas.save();
            // Worked numbers: width 1000 and percent 0.7 give leftWidth 700 and rightWidth 300, so
            // the page shows 0..700 and the curled back covers 400..700.
            int leftWidth = (int) (width * mPercent);
            int rightWidth = width - leftWidth;
            canvas.clipRect(0, 0, leftWidth, height);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);

            saveCount = canvas.save();
            //填充阴影rect
            mBackRect.set(leftWidth - rightWidth, 0, leftWidth, height);
            // The back is first filled with the light grey paint so it is opaque even when no
            // bitmap is drawn.
            canvas.drawRect(mBackRect, paint);
            canvas.clipRect(mBackRect);
            //反向翻页, 截取点击放大PhotoView的缩放矩阵
            if (mBitmap != null && componentClickReadView != null) {
                mMatrix.reset();
                mMatrix.setScale(-multi * componentClickReadView.getScale(), multi * componentClickReadView.getScale());
                mMatrix.postTranslate(width, 0);

                float values[] = new float[9];
                componentClickReadView.getDisplayMatrix().getValues(values);
                mMatrix.postTranslate(-values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);

                mMatrix.postTranslate(leftWidth - rightWidth, 0);
                canvas.drawBitmap(mBitmap, mMatrix, mPaint);//镜像
            } else if (mBitmap != null) {//反向翻页, 直接截取bitmap镜像
                mMatrix.reset();
                // Negative x scale mirrors the bitmap; the two translations move it so its
                // mirrored right edge lands at leftWidth-rightWidth. With width 1000 and
                // leftWidth-rightWidth 400, bitmap x=0 maps to 1400 and the clip keeps only
                // 400..700.
                mMatrix.setScale(-multi, multi);
                mMatrix.postTranslate(width, 0);
                mMatrix.postTranslate(leftWidth - rightWidth, 0);
                canvas.drawBitmap(mBitmap, mMatrix, mPaint);//镜像
            }
            canvas.restoreToCount(saveCount);

            //在左侧绘制阴影
            int dx = (int) (shadowWidthLeft * ((1.0f - mPercent) / 2.0f + 0.5f));
            shadowLeft.setBounds(leftWidth - rightWidth - dx, 0, leftWidth - rightWidth, height);
            shadowLeft.draw(canvas);
            //在卷纸上绘制阴影
            shadowCurlRight.setBounds(leftWidth - Math.max(1, Math.min(shadowWidthCurl, rightWidth / 2)), 0, leftWidth, height);
            shadowCurlRight.setAlpha((int) (255 * (1.0f - mPercent / 3.0f)));
            shadowCurlRight.draw(canvas);
        } else {
            //绘制透视的正向翻页
            int saveCount = canvas.save();
            // Int truncation: width 1000 and percent 0.3 give leftWidth 700, and the clip starts
            // one pixel earlier at 699 so no gap appears at the edge.
            int leftWidth = width - (int) (width * mPercent);
            canvas.clipRect(leftWidth - 1, 0, width, height);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
            //在右侧绘制阴影
            shadowRight.setBounds(leftWidth - 1, 0, leftWidth + shadowWidthRight, height);
            shadowRight.draw(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The bitmap source is only looked up under low memory. The scan covers direct children
        // only and stops at the first PhotoView or BookPageThumbRecyclerView, so at most one of
        // the two fields is set.
        if (!DeviceInfoUtils.isMemorySufficient(getContext())) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof PhotoView) {
                    componentClickReadView = (PhotoView) view;
                    break;
                } else if (view instanceof BookPageThumbRecyclerView) {
                    thumbRecyclerView = (BookPageThumbRecyclerView) view;
                    break;
                }
            }
        }
    }

    private PhotoView componentClickReadView;
    private BookPageThumbRecyclerView thumbRecyclerView;

    public void setState(boolean isForeground, float percent) {
        // Under low memory the bitmap is refreshed from the thumbnail list on every call. With
        // only a PhotoView found, it is cleared.
        if (!DeviceInfoUtils.isMemorySufficient(getContext())) {
            if (thumbRecyclerView != null) {
                mBitmap = thumbRecyclerView.getBitmap();
            } else if (componentClickReadView != null) {
                mBitmap = null;
            }
        }

        if (mBitmap != null) {
            float scale = mBitmap.getWidth() * 1.0f / mBitmap.getHeight();
            // Fits by width only when the view is not wider than tall and the bitmap is at least
            // as wide, relative to its height, as the view; otherwise it fits by height. Example:
            // view 1000x2000 with bitmap 800x1000 gives multi 1.25.
            if (getWidth() <= getHeight() && !(scale < getWidth() * 1.0f / getHeight())) {
                multi = getWidth() * 1.0f / mBitmap.getWidth();
            } else {
                multi = getHeight() * 1.0f / mBitmap.getHeight();
            }
        }

        mIsForeground = isForeground;
        mPercent = percent;
        // Redraws with the new percent, so callers animate the curl by calling this repeatedly.
        invalidate();
    }
}
