/*
 * Draws a dimmed backdrop and highlights one reading track on it. The backdrop covers the whole
 * view, or only the part below a top title band. The track is shown as a white rounded card
 * holding the track's scaled bitmap, an outline, and optionally a prompt above it.
 * setTrackInfoList stores the track and calls showEvaluationWidgets, which starts a 200 ms
 * animator and then notifies the callback given to init. The animator shrinks the track's
 * destination rect from twice its size to its own size while fading alpha in, writing both into
 * the shared track object and invalidating. onDraw only reads those fields, so drawing follows the
 * animation frame by frame.
 */
package core.book.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.brirafen.tools.utils.LOG;
import com.jalrorix.util.Utils;

import core.book.bean.DyFollowReadTrackInfo;

import diyi.book.bean.AbsTrack;

/**
 * Description: 测评状态 layout
 */

public class DyFollowReadEvaluationBg extends View {

    private static final String TAG = "DyFollowReadEvaluationBg";

    private static final int BORDER_COLOR = 0xFFF1CF9E;
    private static final int BG_COLOR = 0x99000000;
    private static final int SCORE_COLOR = 0xFFFFFFFF;

    /**
     * 当前显示的轨迹
     */
    private DyFollowReadTrackInfo mDyFollowReadTrackInfo;
    /**
     * Paint对象
     */
    private Paint contentPaint, bgPaint, fixPaint;
    /**
     * When true, onDraw leaves the top titleHeight pixels undimmed.
     */
    private boolean isShowTitle;
    private int titleHeight; //标题高度
    /**
     * Corner radius shared by the white card and its outline, so both edges line up.
     */
    private float trackRadius;
    /**
     * Kept so onDraw can restore the outline stroke width on every frame.
     */
    private int contentPaintWidth;
    private boolean mShowTips;//是否显示继续朗读。
    private Paint tipsPaint;
    private final int tipsGap;//继续朗读距离轨迹的距离

    public DyFollowReadEvaluationBg(Context context) {
        this(context, null);
    }

    public DyFollowReadEvaluationBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All paints and dp/sp sizes are set up once here; onDraw only changes alpha and stroke width
     * on these paints.
     */
    public DyFollowReadEvaluationBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentPaint = new Paint();
        contentPaint.setStyle(Paint.Style.STROKE);
        contentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(BORDER_COLOR);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(BG_COLOR);

        fixPaint = new Paint();
        fixPaint.setStyle(Paint.Style.FILL);
        fixPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fixPaint.setColor(0xffffffff);//白色

        trackRadius = Utils.dp2px(context, 8);
        contentPaintWidth = Utils.dp2px(context, 2);
        contentPaint.setStrokeWidth(contentPaintWidth);

        tipsPaint = new Paint();
        tipsPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        tipsPaint.setStyle(Paint.Style.FILL);
        tipsPaint.setTextSize(Utils.sp2px(context, 12));
        tipsPaint.setColor(0xFFFFFFFF);
        tipsGap = Utils.dp2px(getContext(), 8);
    }

    /**
     * 显示轨迹动画
     */
    private void showFollowReadTrackAnimator() {
        LOG.d("FollowReadEvaluationBg", "showFollowReadTrackAnimator : ");
        // Captures the current track so a running animation keeps updating the object it started
        // with, even if setTrackInfoList later swaps in another track.
        final DyFollowReadTrackInfo followReadTrackInfo = mDyFollowReadTrackInfo;
        // With no track, a redraw leaves only the backdrop, clearing any earlier highlight.
        if (followReadTrackInfo == null) {
            invalidate();
            return;
        }
        followReadTrackInfo.animated = true;
        RectF rectF = new RectF();
        rectF.set(followReadTrackInfo.trackRect);
        //轨迹矩形放大
        float inc_x = 1.0f * rectF.width() / 2;
        float inc_y = 1.0f * rectF.height() / 2;
        rectF.left -= inc_x;
        rectF.top -= inc_y;
        rectF.right += inc_x;
        rectF.bottom += inc_y;
        final float width = inc_x;
        final float height = inc_y;
        final RectF trackRect = rectF;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                RectF rect = followReadTrackInfo.bmpDstRect;
                // Restarts from the enlarged rect each frame because the shrink is computed from
                // the start value, not added step by step.
                rect.set(trackRect);
                // At value 0.5 with the 100x40 example, each side moves in by 25 and 10, giving
                // 150x60; at 1.0 the rect equals the original track rect.
                float x = width * value;
                float y = height * value;
                rect.left += x;
                rect.top += y;
                rect.right -= x;
                rect.bottom -= y;
                // The interpolator is linear, so alpha rises evenly from 0 to 255 over the 200 ms.
                followReadTrackInfo.alpha = (int) (255 * animation.getAnimatedFraction());
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 轨迹录音forTrack
     */
    private void showTrackAudio() {
        // onTrackEnter fires only after init has supplied a callback and only when a track is set;
        // a null track skips it.
        if (appearAnimationCallback != null && mDyFollowReadTrackInfo != null) {
            appearAnimationCallback.onTrackEnter();
        }
    }

    public void hideEvaluationWidgets() {
        invalidate();

    }

    private AppearAnimationCallback appearAnimationCallback;

    public void init(AppearAnimationCallback appearAnimationCallback) {
        this.appearAnimationCallback = appearAnimationCallback;
    }

    public interface AppearAnimationCallback {
        /**
         * 轨迹
         */
        void onTrackEnter();

        void allAppear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dims only the area below the title band.
        if (isShowTitle) {
            //画出除了title的部分
            int width = getWidth();
            int height = getHeight();
            bgPaint.setStrokeWidth(1);
            canvas.drawRect(new Rect(0, titleHeight, getWidth(), getHeight()), bgPaint);
        } else {
            canvas.drawColor(BG_COLOR);
        }

        //画出轨迹
        if (mDyFollowReadTrackInfo != null) {
            contentPaint.setStrokeWidth(contentPaintWidth);
            DyFollowReadTrackInfo followReadTrackInfo = mDyFollowReadTrackInfo;
            AbsTrack trackInfoBean = followReadTrackInfo.trackInfoBean;
            RectF rect = followReadTrackInfo.bmpDstRect;
            // The animated alpha fades the card, the bitmap (drawn with contentPaint) and the
            // outline together.
            fixPaint.setAlpha(mDyFollowReadTrackInfo.alpha);
            contentPaint.setAlpha(mDyFollowReadTrackInfo.alpha);
            // Drawn in this order so the bitmap sits on the white card and the outline is painted
            // last, on top of the bitmap edges.
            canvas.drawRoundRect(rect, trackRadius, trackRadius, fixPaint);
            // The track's trackInfoBean is expected to be set; only its bitmap may be absent,
            // leaving a plain bordered card.
            if (trackInfoBean.scaleBitmap != null) {
                canvas.drawBitmap(trackInfoBean.scaleBitmap, null, rect, contentPaint);
            }
            canvas.drawRoundRect(rect, trackRadius, trackRadius, contentPaint);
            if (mShowTips) {
                String tips = "请继续朗读";
                float measureText = tipsPaint.measureText(tips);
                float width = rect.width();
                // Both branches center the text on the rect: text 60 wide in a 100-wide rect
                // starts at left+20; text 120 wide starts at left-10, overhanging both sides
                // equally.
                float fixWidth = Math.abs(measureText - width) / 2;
                float textFixWidth = 0;
                if (width > measureText) {
                    textFixWidth = fixWidth;
                    //说明总宽度可以容纳自己
                    //绘制居中
                    textFixWidth = textFixWidth + rect.left;
                } else {
                    textFixWidth = -fixWidth;
                    textFixWidth = textFixWidth + rect.left;
                }
                // The y value is the text baseline, placed tipsGap above the card's top edge.
                canvas.drawText(tips, textFixWidth, rect.top - tipsGap, tipsPaint);
            }
        }
    }

    /**
     * Sets the title band height kept free of the backdrop and redraws at once.
     */
    public void setMarginTop(boolean isShow, int titleHeight) {
        isShowTitle = isShow;
        this.titleHeight = titleHeight;
        invalidate();
    }

    public void setTrackInfoList(DyFollowReadTrackInfo trackInfo, boolean showTips) {
        mShowTips = showTips;
        mDyFollowReadTrackInfo = trackInfo;
        showEvaluationWidgets();
    }

    public void showEvaluationWidgets() {
        LOG.i("FollowReadEvaluationBg", "showEvaluationWidgets ");
        showFollowReadTrackAnimator();
        showTrackAudio();
    }

}
