/*
 * Draws a list of recite boxes (ReciteTrackInfo entries) over a page and turns taps into box
 * selections. The caller supplies the shared list through setTrackInfoList or updateScore and
 * switches display modes with the public setters; onDraw reads that list and those flags on every
 * frame. When entry animation is requested, a main-looper Handler walks the list and starts one
 * scale-and-fade ValueAnimator per box. It also sends a series of audio-enter ticks and reports
 * completion through AppearAnimationCallback. Taps pass through a GestureDetector to
 * findTrackInfo, may flip the box's checked state, and are forwarded to ReciteCallback. A box set
 * with setSingleMoving is drawn instead of everything else, and one set with setSingleClicking is
 * drawn on top of the list.
 */
package jalrorix.booksdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.jalrorix.util.Utils;

import diyi.book.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.support.Logger2;
import jalrorix.booksdk.bean.NewBook;
import jalrorix.booksdk.bean.ReciteTrackInfo;

public class ReciteNewEvaluationBg extends View {
    private static final String TAG = "FollowReadEvaluationBg";

    //边框颜色
    private static final int BORDER_COLOR = 0xfff1cf9e;
    //评分背景颜色
    private static final int SCORE_BG_COLOR_EXL = 0xff00d1a4;//优秀
    private static final int SCORE_BG_COLOR_FINE = 0xfffeaf5f;//良好
    private static final int SCORE_BG_COLOR_FAIL = 0xfffe555c;//不合格
    //评分字色
    private static final int SCORE_COLOR = 0xffffffff;
    private static final int SCORE_COLOR1 = 0xffb67135;


    private int tipGap;
    private int tipTextSize;

    /**
     * Working size for the centred recite label; onDraw resets it to 14sp before each label, and
     * notifyTextSize shrinks it one pixel at a time.
     */
    private int reciteTextSize;
    /**
     * Size the fixed "背诵本句" label was last fitted to, kept for getCurrentSize.
     */
    private int currentSize;
    private int contentPaintWidth;//内容框默认线框宽度
    private int contentPaintMaxWidth;//内容框最大线框宽度
    /**
     * Area painted with both shadow paints behind the pressed box; setShadowRectF stores the
     * caller's instance itself, so later edits to that RectF show on the next draw.
     */
    private RectF shadowRectF = new RectF();
    /**
     * Reused for every star drawn, then moved left by one star width for each further star.
     */
    private RectF scoreRectF = new RectF();
    /**
     * Corner radius of every rounded box and also the blur radius of both shadow layers.
     */
    private float trackRadius;

    private Paint contentPaint;//内容框
    /**
     * Outline paint whose colour onDraw reassigns for recite blocks and for low star counts.
     */
    private Paint strokePaint = new Paint();
    private Paint blockPaint;//背诵色块背景画笔
    private Paint shadowPaint;//阴影画笔
    private Paint shadowPaint2;//阴影画笔
    private Paint fixPaint;//内容修复框画笔
    private Paint scorePaint;//评分文字画笔

    private int screenWidth;
    /**
     * Reused square for the check bitmap, centred on the box's top-left corner.
     */
    private RectF checkRectF = new RectF();
    /**
     * Shared with the caller and not copied; onDraw, the entry animation and tap handling all read
     * it, and tap handling and resetAnimatorState change its entries in place.
     */
    private List<ReciteTrackInfo> reciteTrackInfoList;
    /**
     * Pressed box, drawn on top with a shadow and power bitmap; the setters keep it and
     * movingTrackInfo from being set together.
     */
    private ReciteTrackInfo clickingTrackInfo;
    private ReciteTrackInfo movingTrackInfo;
    private Rect scoreRect;
    private ReciteCallback callback;
    private Bitmap checked;
    /**
     * Master switch for the list pass in onDraw; the two-argument showEvaluationWidgets only sets
     * it when the list is non-empty.
     */
    private boolean showAllTrackInfo;
    /**
     * Check mode: draws a check bitmap on each box and lets a tap toggle isChecked.
     */
    public boolean showCheck;
    /**
     * Recite mode: only checked boxes are drawn, and boxes with reciteStatus 1 or 3 get a coloured
     * block and label.
     */
    public boolean showReciteBlock;
    /**
     * Read only for reciteStatus 1 boxes, where it switches both the block colours and the label
     * text.
     */
    public boolean isCountDown;//是否倒计时中
    public boolean hideScore;//隐藏星星
    public boolean showTips;//提示模式
    private Bitmap unchecked;
    private Bitmap blockRecite_ing;
    private Bitmap blockRecite_wait;
    /**
     * Text size set on scorePaint before the list pass; recite labels override it per box.
     */
    private int scoreTextSize;
    private Bitmap powerBgBmp;
    private float checkSize;


    public ReciteNewEvaluationBg(Context context) {
        this(context, null);
    }

    public ReciteNewEvaluationBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteNewEvaluationBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint.setColor(0xfffa6400);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Default outline width is 2dp; its colour is overwritten later in onDraw.
        strokePaint.setStrokeWidth(Utils.dp2px(getContext(), 2));

        //绘制框体
        contentPaint = new Paint();
        contentPaint.setStyle(Paint.Style.STROKE);
        contentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(BORDER_COLOR);

        //绘制色块
        blockPaint = new Paint();
        blockPaint.setStyle(Paint.Style.FILL);
        blockPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        fixPaint = new Paint();
        fixPaint.setStyle(Paint.Style.FILL);
        fixPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fixPaint.setColor(Color.WHITE);

        //绘制评分文字
        scorePaint = new Paint();
        scorePaint.setColor(Color.WHITE);
        scorePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setStyle(Paint.Style.FILL);
        scoreTextSize = Utils.sp2px(context, 10);

        //评测动画背景
        powerBgBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_power_bg);

        tipGap = Utils.sp2px(context, 10);
        tipTextSize = Utils.sp2px(context, 12);

        reciteTextSize = Utils.sp2px(context, 14);
        screenWidth = Utils.getScreenSize(context)[0];

        trackRadius = Utils.dp2px(context, 8);
        contentPaintWidth = Utils.dp2px(context, 2);
        contentPaintMaxWidth = Utils.dp2px(context, 3);

        contentPaint.setStrokeWidth(contentPaintWidth);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        // The two shadow paints have opposite offsets (-15,-15 and 15,15), so drawing both over
        // shadowRectF spreads the white glow toward both the top-left and bottom-right.
        shadowPaint.setShadowLayer(trackRadius, -15, -15, Color.WHITE);

        shadowPaint2 = new Paint();
        shadowPaint2.setStyle(Paint.Style.FILL);
        shadowPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint2.setColor(Color.WHITE);
        shadowPaint2.setShadowLayer(trackRadius, 15, 15, Color.WHITE);

        scoreRect = new Rect();

        // The listener holds this view weakly, and the touch listener returns the detector's
        // result so the view keeps receiving the gesture.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new MyGestureListener(this));
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Bitmaps are decoded once here and reused on every frame.
        checked = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_recite_checked);
        unchecked = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_recite_unchecked);
        blockRecite_ing = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_recite_ing);
        blockRecite_wait = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_recite_wait);
        star0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_star_empty);
        star1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_star);
        starHalf = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_halfstar);
        checkSize = Utils.dp2px(getContext(),20);
    }

    /**
     * Empty, full and half star images; onDraw combines them to show scores from zero to three
     * stars.
     */
    private Bitmap star0;
    private Bitmap star1;
    private Bitmap starHalf;


    /**
     * Turns a single tap into a box selection; it keeps the view through a WeakReference, so a tap
     * after the view is collected does nothing.
     */
    public static class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private WeakReference<ReciteNewEvaluationBg> weakReference;

        public MyGestureListener(ReciteNewEvaluationBg bg) {
            weakReference = new WeakReference<>(bg);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown makes the touch listener consume ACTION_DOWN, so the
            // later events reach the detector and onSingleTapUp can fire.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            ReciteNewEvaluationBg bg = weakReference.get();
            if (bg != null) {
                // Nothing happens without a callback or a resolved box; when the list is
                // non-empty, findTrackInfo almost always resolves some box.
                ReciteTrackInfo trackInfo = bg.findTrackInfo(e.getX(), e.getY());
                if (bg.callback != null && trackInfo != null) {
                    boolean selectChanged = false;
                    // In check mode the box's isChecked is flipped; a box turning from unchecked
                    // to checked also gets reciteStatus 3, which onDraw shows as the second block
                    // colour with its reciteIndex label, while unchecking leaves reciteStatus
                    // unchanged.
                    if(bg.showCheck){
                        boolean checked = trackInfo.isChecked;
                        trackInfo.isChecked = !trackInfo.isChecked;
                        if (!checked){//新的没选中
                            trackInfo.reciteStatus = 3;
                        }
                        bg.invalidate();
                        selectChanged = true;
                    }
                    // The callback fires for every resolved tap; selectChanged is true only when
                    // check mode toggled the box.
                    bg.callback.onTrackClicked(trackInfo.trackInfoBean,selectChanged);
                }
            }
            return true;
        }
    }

    /**
     * setTrackInfoList starts the animation immediately and fires the first onTrackEnter at once,
     * so this must run before it or that first tick is lost.
     */
    public void init(AppearAnimationCallback appearAnimationCallback) {
        this.appearAnimationCallback = appearAnimationCallback;
    }

    /**
     * 查找点击范围内的Track
     */
    private ReciteTrackInfo findTrackInfo(float x, float y) {
        // Two passes: first the earliest box in list order whose trackInfoBean.realContains the
        // point, so the earlier of two overlapping boxes wins; then the box with the smallest
        // trackInfoBean.distance, with ties kept by the earlier box because of the strict
        // less-than. For example, a tap in a gap between boxes 12 and 30 units away picks the
        // first one.
        ReciteTrackInfo findTrackInfo = null;
        ReciteTrackInfo bigFindTrackInfo = null;
        if (reciteTrackInfoList != null && reciteTrackInfoList.size() != 0) {//遍历找出当前点在哪个框框
            for (int i = 0; i < reciteTrackInfoList.size(); i++) {
                ReciteTrackInfo trackInfo = reciteTrackInfoList.get(i);
                if (trackInfo.trackInfoBean != null && trackInfo.trackInfoBean.realContains(x, y)) {
                    findTrackInfo = trackInfo;
                    break;
                }
            }
            if (findTrackInfo == null) {//有可能当前点不再当前框框中，就需要遍历找出离当前点最近的框框
                double minDistance = Double.MAX_VALUE;
                for (int i = 0; i < reciteTrackInfoList.size(); i++) {
                    ReciteTrackInfo trackInfo = reciteTrackInfoList.get(i);
                    if (trackInfo.trackInfoBean != null && trackInfo.trackInfoBean.trackRect != null) {
                        double distance = trackInfo.trackInfoBean.distance((float) x, (float) y);
                        if (distance < minDistance) {
                            minDistance = distance;
                            bigFindTrackInfo = trackInfo;
                        }
                    }
                }
                findTrackInfo = bigFindTrackInfo;
            }
            return findTrackInfo;
        } else {
            return null;
        }
    }

    private void setDebug(Canvas canvas, float x1, float y1, ReciteTrackInfo trackInfo) {
    }

    /**
     * Index of the next box to animate in; showEvaluationWidgets resets it to 0.
     */
    private int reciteTrackAnimatorIndex = 0;
    private boolean showAnimator;
    private AppearAnimationCallback appearAnimationCallback;
    /**
     * Number of onTrackEnter ticks already sent in the current run.
     */
    private int trackAudioShowCount;
    /**
     * Bound to the main looper, so the per-box animator starts and the invalidate calls run on the
     * UI thread.
     */
    private H handler = new H(this, Looper.getMainLooper());
    private static final int MSG_SHOW_TRACK = 0;
    private static final int MSG_SHOW_TRACK_AUDIO = 1;

    /**
     * Routes the two delayed messages back to the view; messages that arrive after the view is
     * collected are dropped.
     */
    public static class H extends Handler {
        private WeakReference<ReciteNewEvaluationBg> weakReference;

        public H(ReciteNewEvaluationBg bg, Looper mainLooper) {
            super(mainLooper);
            weakReference = new WeakReference<>(bg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReciteNewEvaluationBg bg = weakReference.get();
            if (bg != null) {
                switch (msg.what) {
                    case MSG_SHOW_TRACK:
                        bg.showReciteTrackAnimator();
                        break;
                    case MSG_SHOW_TRACK_AUDIO:
                        bg.showTrackAudio();
                        break;
                }
            }
        }
    }

    /**
     * Animates one box per call and then schedules itself again, until the index passes the last
     * box, when it reports allAppear. The list must be non-empty, which showEvaluationWidgets
     * ensures.
     */
    private void showReciteTrackAnimator() {
        int totalTrackSize = reciteTrackInfoList.size();
        if (reciteTrackAnimatorIndex > totalTrackSize - 1) {
            handler.removeMessages(MSG_SHOW_TRACK);
            if (appearAnimationCallback != null) {
                appearAnimationCallback.allAppear();
            }
            return;
        }
        Logger2.log("ReciteEvaluationBg", LOG_D, "showReciteTrackAnimator : " + reciteTrackAnimatorIndex);
        // Integer spacing between box starts, so all boxes start within about 0.6s. With 4 boxes
        // it is 150ms, the 200ms animations overlap, and allAppear comes at 600ms; with 7 boxes
        // 600/7 truncates to 85ms.
        int startDelay = (int) (600f / totalTrackSize);//全部展示完需要0.6s
        int animatorDelay = 200;//动画展示时间
        final ReciteTrackInfo reciteTrackInfo = reciteTrackInfoList.get(reciteTrackAnimatorIndex);
        // Once animated is set, onDraw includes this box while showAnimator is on.
        reciteTrackInfo.animated = true;//标记该框体开始做入场动画了
        final RectF trackRect = new RectF();
        // The start rectangle is the box grown by half its size on every side, so it is twice as
        // wide and tall around the same centre. For example, a 100x40 box at (0,0) starts as
        // (-50,-20,150,60).
        trackRect.set(reciteTrackInfo.trackRect);
        final float scaleX = trackRect.width() / 2;
        final float scaleY = trackRect.height() / 2;
        trackRect.left = trackRect.left - scaleX * 1;
        trackRect.top = trackRect.top - scaleY * 1;
        trackRect.right = trackRect.right + scaleX * 1;
        trackRect.bottom = trackRect.bottom + scaleY * 1;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animatorDelay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Writes into the box's own bmpDstRect, which onDraw draws from, so the rectangle
                // shrinks back to the original box as the fraction runs from 0 to 1 and ends equal
                // to it.
                RectF bmpDstRect = reciteTrackInfo.bmpDstRect;
                bmpDstRect.set(trackRect);
                bmpDstRect.left = bmpDstRect.left + scaleX * fraction;
                bmpDstRect.top = bmpDstRect.top + scaleY * fraction;
                bmpDstRect.right = bmpDstRect.right - scaleX * fraction;
                bmpDstRect.bottom = bmpDstRect.bottom - scaleY * fraction;
                // Alpha rises from 0 to 255 over the same 200ms; with a linear interpolator the
                // animated fraction matches the animated value.
                reciteTrackInfo.alpha = (int) (animation.getAnimatedFraction() * 255);
                invalidate();
            }
        });
        animator.start();
        reciteTrackAnimatorIndex++;
        handler.sendEmptyMessageDelayed(MSG_SHOW_TRACK, startDelay);
    }

    /**
     * 展示片段播放动画
     */
    private void showTrackAudio() {
        // Sends onTrackEnter every 100ms, min(n, 6) times in total. With 3 boxes the limit is 2,
        // so counts 0, 1 and 2 fire (three calls); with 10 boxes the limit is 5, giving six calls.
        int totalTrackSize = reciteTrackInfoList.size();
        if (trackAudioShowCount > (Math.min(totalTrackSize - 1, 5))) {//只要展示前6个片段的音频动画
            handler.removeMessages(MSG_SHOW_TRACK_AUDIO);
            return;
        }
        if (appearAnimationCallback != null) {
            appearAnimationCallback.onTrackEnter();
        }
        trackAudioShowCount++;
        handler.sendEmptyMessageDelayed(MSG_SHOW_TRACK_AUDIO, 100);
    }

    /**
     * 缩小文字直到放得下框体
     */
    public void notifyTextSize(RectF rectF, Rect scoreRect, String string){
        // Shrinks reciteTextSize and scorePaint's size one pixel per recursive call, remeasuring
        // into scoreRect each time, until the text width plus 15 fits the box. It returns early,
        // without recording currentSize, if either width is zero.
        if(rectF == null || scoreRect == null || scoreRect.width() == 0 || rectF.width() == 0)return;
        if(scoreRect.width() + 15 > rectF.width() ){
            reciteTextSize -= 1;
            // Only the fixed label's fitted size is recorded; index labels leave currentSize
            // alone.
            if(string.equals("背诵本句"))
                currentSize = reciteTextSize;
            scorePaint.setTextSize(reciteTextSize);
            scorePaint.getTextBounds(string, 0, string.length(), scoreRect);
            notifyTextSize(rectF, scoreRect, string);
        }else{
            if(string.equals("背诵本句"))
                currentSize = reciteTextSize;
        }
    }

    /**
     * Rebuilt for each drawn recite block, because the gradient's coordinates follow that box's
     * top and bottom.
     */
    private LinearGradient backgroundLinearGradient;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While a box is being dragged, only that box is drawn: its bitmap and a default-width
        // border, with no white fill and no list.
        if (movingTrackInfo != null) {
            contentPaint.setStrokeWidth(contentPaintWidth);
            final ReciteTrackInfo trackInfo = movingTrackInfo;
            NewBook.BookpageBean.AbsTrack absTrackInfo = trackInfo.trackInfoBean;
            RectF trackRect = trackInfo.bmpDstRect;
            Bitmap bitmap = absTrackInfo.scaleBitmap;
            if(bitmap != null)
                canvas.drawBitmap(bitmap, null, trackRect, null);
            canvas.drawRoundRect(trackRect, trackRadius, trackRadius, contentPaint);
        } else {
            // scorePaint keeps its alignment between frames, and recite labels switch it to
            // CENTER, so it is reset here.
            scorePaint.setTextAlign(Paint.Align.LEFT);
            if (showAllTrackInfo) {

                if (reciteTrackInfoList != null && reciteTrackInfoList.size() > 0 ) {
                    contentPaint.setStrokeWidth(contentPaintWidth);
                    scorePaint.setTextSize(scoreTextSize);
                    for (ReciteTrackInfo trackInfo : reciteTrackInfoList) {
                        // During entry animation, boxes whose animation has not started stay
                        // hidden.
                        if (showAnimator && !trackInfo.animated) {
                            continue;
                        }
                        if(showReciteBlock && !trackInfo.isChecked){//背诵模式下 不显示没有选中的
                            continue;
                        }
                        if(showTips && !trackInfo.isChecked){//提示模式下 不显示没有选中的
                            continue;
                        }
                        if(trackInfo.isAnimation){
                            continue;
                        }

                        NewBook.BookpageBean.AbsTrack absTrackInfo = trackInfo.trackInfoBean;
                        RectF trackRect = trackInfo.bmpDstRect;
                        // The fade alpha is set on contentPaint as well, which is also the bitmap
                        // paint below, so the box's image fades along with its fill and border.
                        fixPaint.setAlpha(trackInfo.alpha);
                        contentPaint.setAlpha(trackInfo.alpha);
                        // White fill first so the page under the box is covered, then the scaled
                        // bitmap, then the border on top.
                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, fixPaint);

                        Bitmap bitmap = absTrackInfo.scaleBitmap;
                        if(bitmap != null)
                            canvas.drawBitmap(bitmap, null, trackRect, contentPaint);
                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, contentPaint);

                        if(showCheck){
                            // The check square is checkSize (20dp) wide and centred on the box's
                            // top-left corner, so three quarters of it lies outside the box.
                            checkRectF.left = trackRect.left - checkSize/2;
                            checkRectF.top = trackRect.top - checkSize/2;
                            checkRectF.right = trackRect.left + checkSize/2;
                            checkRectF.bottom = trackRect.top + checkSize/2;
                            Bitmap checkBitmap = trackInfo.isChecked?this.checked:this.unchecked;
                            canvas.drawBitmap(checkBitmap,null,checkRectF,contentPaint);
                        }

                        if(showReciteBlock && trackInfo.isChecked) {//背诵色块
                            // Status 1 outside countdown uses the first colour pair and the fixed
                            // label; status 1 during countdown, or status 3, uses the second pair
                            // and the reciteIndex label.
                            if(trackInfo.reciteStatus ==1 || trackInfo.reciteStatus ==3 ){
                                if(trackInfo.reciteStatus ==1 && !isCountDown){
                                    strokePaint.setColor(0xffe09031);
                                    backgroundLinearGradient = new LinearGradient(trackRect.left, trackRect.top, trackRect.left, trackRect.bottom, new int[]{0xfffff099, 0xfff6c344}, null, Shader.TileMode.CLAMP);
                                }else{
                                    strokePaint.setColor(0xffa6b9c2);
                                    backgroundLinearGradient = new LinearGradient(trackRect.left, trackRect.top, trackRect.left, trackRect.bottom, new int[]{0xff75a5b9, 0xff307eb9}, null, Shader.TileMode.CLAMP);
                                }
                                blockPaint.setShader(backgroundLinearGradient);
                                if (trackRect != null) {
                                    canvas.drawRoundRect(trackRect, trackRadius, trackRadius, blockPaint);
                                }
                                canvas.drawRoundRect(trackRect, trackRadius, trackRadius, strokePaint);

                                scorePaint.setColor(trackInfo.reciteStatus ==1 && !isCountDown?SCORE_COLOR1:SCORE_COLOR);
                                String text = trackInfo.reciteStatus == 1 && !isCountDown?"背诵本句":trackInfo.reciteIndex+"";
                                // Reset to 14sp for every box so one box's shrinking does not
                                // carry over to the next.
                                reciteTextSize = Utils.sp2px(getContext(), 14);
                                scorePaint.setTextSize(reciteTextSize);
                                scorePaint.getTextBounds(text, 0, text.length(), scoreRect);
                                notifyTextSize(trackRect, scoreRect, text);
                                Paint.FontMetrics fontMetrics = scorePaint.getFontMetrics();
                                // The baseline is centerY + (bottom - top)/2 - bottom, which
                                // centres the font's full height. For example, with top -40 and
                                // bottom 10 it is centerY + 15.
                                float y1 = trackRect.centerY() +(fontMetrics.bottom - fontMetrics.top) / 2 -fontMetrics.bottom;

                                scorePaint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(text, trackRect.centerX(), y1, scorePaint);
                            }

                        }

                        // Stars are drawn only after evaluation, when scores are not hidden, and
                        // for boxes not in status 1 or 3, since those show the recite block
                        // instead.
                        if (!trackInfo.evaluationEd) {//评测没结束，不绘制评分动效
                            continue;
                        } else {
                            if(hideScore){//总体评分隐藏情况下 不展示
                                continue;
                            }

                            if(!hideScore && (trackInfo.reciteStatus ==3 || trackInfo.reciteStatus ==1))
                                continue;
                            int sorce = trackInfo.score;

                            if(!hideScore){
                                // Each star is a 15dp square. The first sits at the box's right
                                // edge, and its top is three quarters of a star above the box top,
                                // so a quarter of it overlaps the box; extra stars step left by
                                // one star width.
                                float marginBottom = Utils.dp2px(getContext(), 15);
                                float starWidth = Utils.dp2px(getContext(), 15);
                                float bottomRight = trackRect.right - starWidth;
                                float top = trackRect.top - 3 * marginBottom / 4;
                                this.scoreRectF.set(bottomRight,top,trackRect.right,trackRect.top - 3*marginBottom/4+marginBottom);
                                // Utils.getStarStatus maps the score to a star count; the cases up
                                // to 1.5 stars also draw the strokePaint outline around the box.
                                Utils.STAR_STATUS score_status = Utils.getStarStatus(sorce);
                                switch (score_status){
                                    case STAR0:
                                        strokePaint.setColor(0xfffa6400);
                                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, strokePaint);
                                        canvas.drawBitmap(this.star0,null, this.scoreRectF,null );
                                        break;
                                    case STAR05:
                                        strokePaint.setColor(0xfffa6400);
                                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, strokePaint);
                                        canvas.drawBitmap(this.starHalf,null, this.scoreRectF,null );
                                        break;
                                    case STAR10:
                                        strokePaint.setColor(0xfffa6400);
                                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, strokePaint);
                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );
                                        break;
                                    // 1.5 stars: the half star goes at the rightmost position and
                                    // a full star to its left.
                                    case STAR15:
                                        strokePaint.setColor(0xfffa6400);
                                        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, strokePaint);
                                        canvas.drawBitmap(this.starHalf,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth,top,trackRect.right - starWidth,top+marginBottom);

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );

                                        break;
                                    case STAR20:

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth,top,trackRect.right - starWidth,top+marginBottom);

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );

                                        break;
                                    case STAR25:

                                        // 2.5 stars: the half star goes rightmost, followed by two
                                        // full stars to its left.
                                        canvas.drawBitmap(this.starHalf,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth,top,trackRect.right - starWidth,top+marginBottom);
                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth * 2,top,trackRect.right - starWidth * 2,top+marginBottom);

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );

                                        break;
                                    case STAR30:

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth,top,trackRect.right - starWidth,top+marginBottom);
                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );
                                        this.scoreRectF.set(bottomRight - starWidth * 2,top,trackRect.right - starWidth * 2,top+marginBottom);

                                        canvas.drawBitmap(this.star1,null, this.scoreRectF,null );

                                        break;
                                }
                                setDebug(canvas, top, bottomRight, trackInfo);
                            }
                        }

                    }

                }
            }

            // The pressed box is drawn after the list so it sits on top, with a 3dp border.
            // Shadows come first, then a white fill, the bitmap and the border, and finally the
            // power background and power bitmap in its powerRect.
            if (clickingTrackInfo != null) {
                contentPaint.setStrokeWidth(contentPaintMaxWidth);
                final ReciteTrackInfo trackInfo = clickingTrackInfo;
                NewBook.BookpageBean.AbsTrack absTrackInfo = trackInfo.trackInfoBean;
                RectF trackRect = trackInfo.bmpDstRect;

                if(shadowRectF != null){
                    canvas.drawRoundRect(shadowRectF, trackRadius, trackRadius, shadowPaint);
                    canvas.drawRoundRect(shadowRectF, trackRadius, trackRadius, shadowPaint2);
                }

                canvas.drawRoundRect(trackRect, trackRadius, trackRadius, fixPaint);
                Bitmap bitmap = absTrackInfo.scaleBitmap;
                if(bitmap != null)
                    canvas.drawBitmap(bitmap, null, trackRect, null);
                canvas.drawRoundRect(trackRect, trackRadius, trackRadius, contentPaint);

                canvas.drawBitmap(powerBgBmp, null, clickingTrackInfo.powerRect, null);
                canvas.drawBitmap(clickingTrackInfo.powerBitmap, null,clickingTrackInfo.powerRect, contentPaint);
            }
        }

    }

    private static final int LOG_D = 2;

    public void setCallback(ReciteCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置阴影绘制位置
     */
    public void setShadowRectF(RectF rectF, int alpha) {
        this.shadowRectF = rectF;
        shadowPaint.setAlpha(alpha);
        shadowPaint2.setAlpha(alpha);
        invalidate();
    }

    /**
     * Clears the moving box, because onDraw gives a moving box priority and would hide the pressed
     * one.
     */
    public void setSingleClicking(ReciteTrackInfo trackInfo) {
        movingTrackInfo = null;
        clickingTrackInfo = trackInfo;
        invalidate();
    }

    public void setSingleMoving(ReciteTrackInfo trackInfo) {
        movingTrackInfo = trackInfo;
        clickingTrackInfo = null;
        invalidate();
    }
    /**
     * Replaces the list and starts the entry animation at once; through
     * showEvaluationWidgets(true, true) this also clears every box's evaluationEd and score.
     */
    public void setTrackInfoList(List<ReciteTrackInfo> trackInfoList) {
        this.reciteTrackInfoList = trackInfoList;
        showEvaluationWidgets(true,true);
    }

    /**
     * Turns the list pass on without checking the list or resetting animation state; onDraw itself
     * skips a null or empty list.
     */
    public void showEvaluationWidgets() {
        showAllTrackInfo = true;
        invalidate();
    }

    public void hideEvaluationWidgets() {
        showAllTrackInfo = false;
        invalidate();
    }

    /**
     * Resets both animation counters on every call. With animation, the first box starts and the
     * first onTrackEnter fires before this returns; without it, scores are kept and showAnimator
     * is false, so the animated flags are ignored.
     */
    public void showEvaluationWidgets(boolean show,boolean showAnimator) {
        this.showAllTrackInfo = show && reciteTrackInfoList != null && reciteTrackInfoList.size() > 0;
        this.showAnimator = showAnimator;
        reciteTrackAnimatorIndex = 0;
        trackAudioShowCount = 0;
        Logger2.log(TAG, Log.DEBUG, "showEvaluationWidgets showAllTrackInfo : " + show + "-animator : " + showAnimator);
        if (showAllTrackInfo) {//表明提示框展示,分批次展示框框
            if(showAnimator){//需要做动画
                resetAnimatorState(true);
                showReciteTrackAnimator();
                showTrackAudio();
            }else{//不需要做动画，直接展示
                resetAnimatorState(false);
                invalidate();
            }
        } else {//隐藏所有框框
            resetAnimatorState(false);
            invalidate();
        }
    }

    /**
     * 重置入场动画标记
     * @param showAllTrackInfo 为true时同时清空评测状态和分数
     */
    private void resetAnimatorState(boolean showAllTrackInfo) {
        if (reciteTrackInfoList != null && reciteTrackInfoList.size() > 0) {
            for (ReciteTrackInfo trackInfo : reciteTrackInfoList) {
                trackInfo.animated = false;
                if(showAllTrackInfo) {
                    trackInfo.evaluationEd = false;
                    trackInfo.score = 0;
                }
            }
        }
    }

    public interface ReciteCallback {
        /**
         * 框体点击事件
         *
         * @param trackInfoBean 点击的那个框对应的对象
         */
        void onTrackClicked(NewBook.BookpageBean.TrackInfoBean trackInfoBean, boolean selectChanged);
    }

    /**
     * For n boxes, onTrackEnter is called min(n, 6) times, 100ms apart, and allAppear once, after
     * the last box's start interval.
     */
    public interface AppearAnimationCallback {
        void onTrackEnter();//音频显示的时候

        void allAppear();//全部显示完的时候
    }


    public boolean isShowReciteBlock() {
        return showReciteBlock;
    }

    /**
     * Swaps the list and redraws without resetting any flags or animation state.
     */
    public void updateScore(List<ReciteTrackInfo> reciteTrackInfoList) {
        this.reciteTrackInfoList = reciteTrackInfoList;
        invalidate();
    }

    /**
     * Affects only boxes with reciteStatus 1: their block colours and their label.
     */
    public void isCountDowning(boolean isCountDown) {
        this.isCountDown  = isCountDown;
        invalidate();
    }

    public void enterRecite(boolean showReciteBlock) {
        this.showReciteBlock = showReciteBlock;
        invalidate();
    }

    /**
     * Unlike the other setters it does not invalidate, so the change appears on the next redraw.
     */
    public void isShowTip(boolean showTip) {
        this.showTips = showTip;
    }

    /**
     * Turns check mode on or off, which also decides whether taps toggle isChecked.
     */
    public void enterPrepare(boolean showCheck) {
        this.showCheck = showCheck;
        invalidate();
    }

    public void hideScore(boolean hideScore) {
        this.hideScore = hideScore;
        invalidate();
    }

    /**
     * Stays 0 until the fixed label has been fitted at least once.
     */
    public int getCurrentSize() {
        return currentSize;
    }
}
