/*
 * Draws a page's follow-read sentences as rounded boxes over the book page and reports taps on
 * them. setTrackInfoList loads the sentences and shows them, firing the appear callbacks.
 * setSingleClicking narrows drawing to one highlighted sentence, and setShadowRectF adds a glow
 * behind it. Drawing and tap hit testing both use each sentence's bmpDstRect, so what is tapped is
 * what is drawn. hideEvaluationWidgets clears the highlight and the glow and hides the view.
 */
package core.book.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import android.view.View;

import androidx.annotation.Nullable;

import com.jalrorix.util.Utils;

import java.util.ArrayList;
import java.util.List;

import core.book.bean.DyFollowReadTrackInfo;
import diyi.book.bean.PagesDTO;

/**
 * Description: 跟读模式的整页轨迹层：画出页上每一句的框、能量图标，正在评测的一句加粗并带呼吸光晕，点中一句时回调
 */
public class DyFollowReadViewBg extends View {

    /**
     * Border colour of ordinary sentences; CLICK_COLOR is the highlighted sentence's border, which
     * is drawn 1.5 times as thick.
     */
    private static final int BORDER_COLOR = 0xFFF1CF9E;
    private static final int CLICK_COLOR = 0xFFFA6400;

    /**
     * The view's own list, so later changes to the caller's list do not reach drawing or hit
     * tests; the sentence objects themselves are shared.
     */
    private final List<DyFollowReadTrackInfo> trackInfoList = new ArrayList<>();
    /**
     * onDraw compares this by identity, so it must be an object from trackInfoList to be drawn.
     */
    private DyFollowReadTrackInfo singleClicking;
    private RectF shadowRectF;
    private int shadowAlpha;
    private boolean showTrackInfo;
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8dp, used both as the corner radius of every box and as the blur radius of the glow.
     */
    private final float trackRadius;
    private final int contentPaintWidth;
    private Callback callback;
    private BgInitCallback initCallback;

    public DyFollowReadViewBg(Context context) {
        this(context, null);
    }

    public DyFollowReadViewBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyFollowReadViewBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackRadius = Utils.dp2px(context, 8);
        contentPaintWidth = Utils.dp2px(context, 2);
        contentPaint.setStyle(Paint.Style.STROKE);
        contentPaint.setStrokeWidth(contentPaintWidth);
        fixPaint.setStyle(Paint.Style.FILL);
        fixPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(trackRadius, 0, 0, Color.WHITE);
        // Handles taps on the sentence boxes, looking up the sentence under the touch point.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return findTrackInfo(e.getX(), e.getY()) != null;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that lifts outside every box reports nothing. Entries without
                // trackInfoBean never match, so the callback never receives null.
                DyFollowReadTrackInfo info = findTrackInfo(e.getX(), e.getY());
                if (info != null && callback != null) {
                    callback.onTrackClicked(info.trackInfoBean);
                }
                return true;
            }
        });
        // Touches reach the detector only while the boxes are shown; otherwise the listener
        // returns false and the touch is not consumed here.
        setOnTouchListener((v, event) -> showTrackInfo && gestureDetector.onTouchEvent(event));
    }

    /** 第一个框住该点的句子，没有则为 null */
    private DyFollowReadTrackInfo findTrackInfo(float x, float y) {
        // The first match in list order wins, so where two boxes overlap, the earlier sentence is
        // reported.
        for (DyFollowReadTrackInfo info : trackInfoList) {
            if (info.trackInfoBean != null && info.bmpDstRect.contains(x, y)) {
                return info;
            }
        }
        return null;
    }

    public void init(BgInitCallback initCallback) {
        // viewInitEnd runs at once, on the caller's thread, before init returns.
        this.initCallback = initCallback;
        if (initCallback != null) {
            initCallback.viewInitEnd();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTrackInfoList(List<DyFollowReadTrackInfo> list) {
        // A null list leaves the view shown but with no sentences.
        trackInfoList.clear();
        if (list != null) {
            trackInfoList.addAll(list);
        }
        showEvaluationWidgets(true, true);
    }

    /** 显示各句的框；animator 为 true 时逐句回调出现（出现音效） */
    public void showEvaluationWidgets(boolean showTrackInfo, boolean animator) {
        this.showTrackInfo = showTrackInfo;
        setVisibility(VISIBLE);
        if (animator && initCallback != null) {
            // Fires at most six enter calls however many sentences there are: 10 sentences give 6
            // onTrackEnter calls, 3 give 3, followed by one allAppear. All of them run right now,
            // with no delay.
            for (int i = 0; i < Math.min(trackInfoList.size(), 6); i++) {
                initCallback.onTrackEnter();
            }
            initCallback.allAppear();
        }
        invalidate();
    }

    public void hideEvaluationWidgets() {
        showTrackInfo = false;
        // Clearing the highlight and the glow here makes the next show start plain.
        singleClicking = null;
        shadowRectF = null;
        setVisibility(GONE);
    }

    /** 正在评测（高亮）的一句，null 取消高亮 */
    public void setSingleClicking(DyFollowReadTrackInfo trackInfo) {
        // Passing null does not hide the view; if the boxes are hidden, onDraw then draws nothing.
        singleClicking = trackInfo;
        if (trackInfo != null) {
            setVisibility(VISIBLE); // the sentence being read shows, growing, over the hidden others
        }
        invalidate();
    }

    /** 高亮句子的光晕区域和透明度（0..255），null 不画 */
    public void setShadowRectF(RectF rectF, int alpha) {
        // Kept by reference, so changes the caller makes to the rect show up at the next redraw.
        shadowRectF = rectF;
        shadowAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw unless the boxes are shown or a sentence is highlighted.
        if (!showTrackInfo && singleClicking == null) {
            return;
        }
        // The glow is drawn first, so the boxes paint over it.
        if (shadowRectF != null) {
            shadowPaint.setAlpha(shadowAlpha);
            canvas.drawRoundRect(shadowRectF, trackRadius, trackRadius, shadowPaint);
        }
        for (DyFollowReadTrackInfo info : trackInfoList) {
            // While a sentence is highlighted, only that sentence is drawn, even if the whole list
            // is shown.
            if (singleClicking != null && info != singleClicking) {
                continue;
            }
            RectF rect = info.bmpDstRect;
            boolean clicking = info == singleClicking;
            // The paints are shared by all sentences, so alpha, colour and width are set again for
            // each one.
            fixPaint.setAlpha(info.alpha);
            canvas.drawRoundRect(rect, trackRadius, trackRadius, fixPaint);
            if (info.trackInfoBean != null && info.trackInfoBean.scaleBitmap != null) {
                // The bitmap is drawn with no paint, so the sentence's alpha does not fade it.
                canvas.drawBitmap(info.trackInfoBean.scaleBitmap, null, rect, null);
            }
            contentPaint.setColor(clicking ? CLICK_COLOR : BORDER_COLOR);
            // setColor also sets alpha, so setAlpha has to come after it or the sentence's fade is
            // lost.
            contentPaint.setAlpha(info.alpha);
            // With 2dp lines, the highlighted border comes out at 3dp.
            contentPaint.setStrokeWidth(clicking ? contentPaintWidth * 1.5f : contentPaintWidth);
            canvas.drawRoundRect(rect, trackRadius, trackRadius, contentPaint);
            if (info.powerBitmap != null) {
                canvas.drawBitmap(info.powerBitmap, null, info.powerRect, null);
            }
        }
    }

    public interface Callback {
        /**
         * Receives the page data of the sentence tapped in onSingleTapUp.
         */
        void onTrackClicked(PagesDTO.TrackInfoBean trackInfoBean);
    }

    public interface AppearAnimationCallback {
        /** 一句的框出现 */
        void onTrackEnter();

        void allAppear();
    }

    /** init 的回调：视图就绪时 viewInitEnd，出现动画的回调默认不做事 */
    public abstract static class BgInitCallback implements AppearAnimationCallback {
        /**
         * The only method a subclass has to supply; onTrackEnter and allAppear may stay as the
         * empty defaults.
         */
        public abstract void viewInitEnd();

        @Override
        public void onTrackEnter() {
        }

        @Override
        public void allAppear() {
        }
    }
}
