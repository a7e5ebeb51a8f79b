/*
 * Draws an overlay of rounded boxes, one per DyReciteTrackInfo in a caller-supplied list, and
 * reacts to taps on them. Handing over a list starts a staggered appear animation driven by
 * handler messages, alongside a short run of onTrackEnter callbacks. onDraw then draws each
 * visible track according to the mode flags: check icons while preparing, coloured recite blocks
 * with labels while reciting, or star ratings once a track is evaluated. A single moving or
 * clicking track can be drawn over or instead of the list. The view writes back into the shared
 * track objects (alpha, bmpDstRect, isChecked, reciteStatus, reciteTimer), so callers see those
 * changes.
 */
package diyi.book.recite.view;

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
import diyi.book.bean.AbsTrack;
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.bean.PagesDTO;

import java.lang.ref.WeakReference;
import java.util.List;

import jalrorix.sdk.SDKController;

import app.support.Logger2;

/**
 * Call init before setTrackInfoList if the appear callbacks are wanted, because setTrackInfoList
 * starts the animation at once and the first onTrackEnter is sent synchronously.
 */
public class DyReciteNewEvaluationBg extends View {

    private static final String TAG = "FollowReadEvaluationBg";
    private static final int BORDER_COLOR = 0xFFF1CF9E;//图片跟随框颜色

    private static final int SCORE_COLOR = Color.WHITE;
    private static final int SCORE_COLOR1 = 0xFFB67135;
    private static final int SCORE_BG_COLOR_EXL = 0xFF00D1A4;
    private static final int SCORE_BG_COLOR_FINE = 0xFFFEAF5F;
    private static final int SCORE_BG_COLOR_FAIL = 0xFFFE555C;

    /**
     * what codes for the self-rescheduling messages that step the appear animation and the enter
     * callbacks; showEvaluationWidgets clears both before starting a new run.
     */
    private static final int MSG_SHOW_TRACK = 0;//显示track动画
    private static final int MSG_SHOW_TRACK_AUDIO = 1;//播放track中音频

    private RectF shadowRectF = new RectF();

    private Paint strokePaint = new Paint();
    private Paint contentPaint;
    private Paint blockPaint;
    private Paint fixPaint;
    private Paint scorePaint;
    private Paint shadowPaint;
    private Paint shadowPaint2;
    private int scoreTextSize;

    private List<DyReciteTrackInfo> reciteTrackInfoList;
    /**
     * At most one of clickingTrackInfo and movingTrackInfo is set through the setters; each setter
     * clears the other.
     */
    private DyReciteTrackInfo clickingTrackInfo;
    private DyReciteTrackInfo movingTrackInfo;
    private ReciteCallback callback;

    private boolean showAllTrackInfo;//是否显示所有track
    private boolean showAnimator;//是否显示动画
    public boolean showCheck;//是否显示check按钮
    public boolean showReciteBlock;//是否显示背诵中
    public boolean showTips;//是否显示文字提示

    /**
     * Changes the recite-block look: with a countdown running, a status-1 track is drawn like
     * status 3 (blue, index number) instead of yellow with the prompt.
     */
    public boolean isCountDown;//是否正在倒计时

    /**
     * Bound to the main looper, so the animation steps and callbacks run on the UI thread.
     */
    private H handler = new H(this, Looper.getMainLooper());
    /**
     * Index of the next track to animate in; it grows by one per MSG_SHOW_TRACK step until it
     * passes the last index.
     */
    private int reciteTrackAnimatorIndex = 0;//显示track动画当前索引
    /**
     * Number of onTrackEnter callbacks sent so far in the current run, capped by showTrackAudio.
     */
    private int trackAudioShowCount;//显示track中音频的次数
    private AppearAnimationCallback appearAnimationCallback;//动画显示回调

    private Bitmap powerBgBmp;

    private RectF scoreRectF = new RectF();
    private int screenWidth;

    private int tipGap;

    private int tipTextSize;
    private float trackRadius;
    private int contentPaintWidth;
    private int contentPaintMaxWidth;
    private Rect scoreRect;
    private int reciteTextSize;
    private LinearGradient backGradient;
    /**
     * Text size in pixels that last fitted the "背诵本处" label in notifyTextSize; it stays 0 until
     * such a label has been drawn.
     */
    private int currentSize;
    private Bitmap checked;
    private Bitmap unchecked;
    private RectF checkRectF = new RectF();
    private float checkSize;
    private Bitmap star0;
    private Bitmap star1;
    private Bitmap starHalf;
    /**
     * When true, evaluated tracks get no border or stars.
     */
    public boolean hideScore;

    /**
     * Holds the view weakly, so a delayed message that arrives after the view has been collected
     * does nothing.
     */
    public static class H extends Handler {
        private WeakReference<DyReciteNewEvaluationBg> weakReference;

        public H(DyReciteNewEvaluationBg view, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DyReciteNewEvaluationBg view = weakReference.get();
            if (view != null) {
                if (msg.what == MSG_SHOW_TRACK) {
                    view.showReciteTrackAnimator();
                } else if (msg.what == MSG_SHOW_TRACK_AUDIO) {
                    view.showTrackAudio();
                }
            }
        }
    }

    public DyReciteNewEvaluationBg(Context context) {
        this(context, null);
    }

    public DyReciteNewEvaluationBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints, sizes and bitmaps are created once here and reused in every onDraw; the shadow
     * paints use trackRadius as blur with offsets of -15,-15 and 15,15, which spreads a white glow
     * toward both diagonals.
     */
    public DyReciteNewEvaluationBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint.setColor(0xFFFA6400);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(Utils.dp2px(getContext(), 2));

        contentPaint = new Paint();
        contentPaint.setStyle(Paint.Style.STROKE);
        contentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(BORDER_COLOR);

        blockPaint = new Paint();
        blockPaint.setStyle(Paint.Style.FILL);
        blockPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        fixPaint = new Paint();
        fixPaint.setStyle(Paint.Style.FILL);
        fixPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fixPaint.setColor(Color.WHITE);

        scorePaint = new Paint();
        scorePaint.setColor(SCORE_COLOR);
        scorePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setStyle(Paint.Style.FILL);

        scoreTextSize = Utils.sp2px(context, 10);

        powerBgBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_power_bg);

        tipGap = Utils.sp2px(context, 10);
        tipTextSize = Utils.sp2px(context, 12);
        reciteTextSize = Utils.sp2px(context, 14);

        this.screenWidth = Utils.getScreenSize(context)[0];

        this.trackRadius = Utils.dp2px(context, 8);
        this.contentPaintWidth = Utils.dp2px(context, 2);
        this.contentPaintMaxWidth = Utils.dp2px(context, 3);

        contentPaint.setStrokeWidth(contentPaintWidth);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(trackRadius, -15, -15, Color.WHITE);


        shadowPaint2 = new Paint();
        shadowPaint2.setStyle(Paint.Style.FILL);
        shadowPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint2.setColor(Color.WHITE);
        shadowPaint2.setShadowLayer(trackRadius, 15, 15, Color.WHITE);

        this.scoreRect = new Rect();


        // Every touch goes through the detector; taps are handled in
        // MyGestureListener.onSingleTapUp.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new MyGestureListener(DyReciteNewEvaluationBg.this));
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        checked = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_recite_checked);
        unchecked = BitmapFactory.decodeResource(context.getResources(), R.drawable.click_new_recite_unchecked);

        star0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_star_empty);
        star1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_star);
        starHalf = BitmapFactory.decodeResource(context.getResources(), R.drawable.recite_halfstar);
        checkSize = Utils.dp2px(getContext(), 20);
    }

    /**
     * Holds the view weakly, like H.
     */
    public static class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private WeakReference<DyReciteNewEvaluationBg> weakReference;

        public MyGestureListener(DyReciteNewEvaluationBg view) {
            weakReference = new WeakReference<>(view);
        }

        /**
         * Returning true for the down event lets the detector follow the rest of the gesture, so a
         * later single tap can be reported.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * A tap on a track is only acted on when a callback is set. In prepare mode (showCheck) it
         * also flips isChecked. Checking a track resets it to recite status 3 with timer 0, while
         * unchecking leaves status and timer unchanged. The boolean passed to the callback says
         * whether this tap changed a check mark.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            DyReciteNewEvaluationBg view = weakReference.get();
            if (view != null) {
                DyReciteTrackInfo trackInfo = view.findTrackInfo(e.getX(), e.getY());
                if (view.callback != null) {
                    if (trackInfo != null) {
                        boolean check = false;
                        if (view.showCheck) {
                            trackInfo.isChecked = !trackInfo.isChecked;
                            if (trackInfo.isChecked){
                                trackInfo.reciteStatus = 3;
                                trackInfo.reciteTimer = 0;
                            }
                            check = true;
                            view.invalidate();
                        }
                        view.callback.onTrackClicked(trackInfo.trackInfoBean, check);
                    }
                }
            }
            return true;
        }
    }

    /**
     * Hit-tests the tap against each track's bean and returns the first track in list order whose
     * area contains the point. It returns null when the list is null or empty or nothing matches.
     */
    private DyReciteTrackInfo findTrackInfo(float x, float y) {
        DyReciteTrackInfo trackInfo = null;
        if (reciteTrackInfoList == null || reciteTrackInfoList.size() == 0) {
            return trackInfo;
        }
        for (int i = 0; i < reciteTrackInfoList.size(); i++) {
            DyReciteTrackInfo info = reciteTrackInfoList.get(i);
            if (info.trackInfoBean != null && info.trackInfoBean.contains(x, y)) {
                trackInfo = info;
                break;
            }
        }
        // The second pass below runs only when the first pass found nothing.
        if (trackInfo != null) {
            return trackInfo;
        }
        for (int i = 0; i < reciteTrackInfoList.size(); i++) {
            DyReciteTrackInfo info = reciteTrackInfoList.get(i);
            if (info.trackInfoBean != null && info.trackInfoBean.contains(x, y) && info.trackInfoBean.distance(x, y) < Double.MAX_VALUE) {
                trackInfo = info;
            }
        }
        return trackInfo;
    }

    /**
     * Always marks every track as not yet animated, so onDraw hides them until the animation
     * reaches them. With resetScore it also clears the evaluation result and score, so no stars
     * show until new scores arrive.
     */
    private void resetAnimatorState(boolean resetScore) {
        if (reciteTrackInfoList != null && reciteTrackInfoList.size() > 0) {
            for (int i = 0; i < reciteTrackInfoList.size(); i++) {
                DyReciteTrackInfo info = reciteTrackInfoList.get(i);
                info.animated = false;
                if (resetScore) {
                    info.evaluationEd = false;
                    info.score = 0;
                }
            }
        }
    }

    /**
     * Only when debug mode or SDKController.DEBUG is on: writes the raw score in small black text
     * at the top-left of the star area.
     */
    private void setDebug(Canvas canvas, float left, float top, DyReciteTrackInfo info) {
        if (Utils.isDebugMode(getContext()) || SDKController.DEBUG) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE); //设置填充样式
            paint.setFlags(Paint.ANTI_ALIAS_FLAG); //抗锯齿
            paint.setColor(0xA090EE90);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.BLACK);
            paint.setTextSize(10);
            paint.setStrokeWidth(1);
            paint.setAlpha(128);
            canvas.drawText(String.valueOf(info.score), left, top, paint);
            invalidate();
        }
    }

    private void setDebugRect(Canvas canvas, DyReciteTrackInfo info) {
        if (Utils.isDebugMode(getContext()) || SDKController.DEBUG) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE); //设置填充样式
            paint.setFlags(Paint.ANTI_ALIAS_FLAG); //抗锯齿
            paint.setColor(0xA090EE90);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.BLACK);
            paint.setTextSize(10);
            paint.setStrokeWidth(1);
            paint.setAlpha(128);
            canvas.drawRect(info.originalRect, paint);
            invalidate();
        }
    }

    /**
     * One animation step, run once directly and then from MSG_SHOW_TRACK. The list must be
     * non-null; that holds because showEvaluationWidgets only starts the run for a non-empty list.
     * Once the index passes the last track, it reports allAppear and stops.
     */
    private void showReciteTrackAnimator() {
        int trackInfoListSize = reciteTrackInfoList.size();
        if (reciteTrackAnimatorIndex > trackInfoListSize - 1) {
            handler.removeMessages(MSG_SHOW_TRACK);
            if (appearAnimationCallback != null) {
                appearAnimationCallback.allAppear();
            }
            return;
        }
        Logger2.log("ReciteEvaluationBg", Log.VERBOSE, "showReciteTrackAnimator : " + reciteTrackAnimatorIndex);
        // Starts of consecutive tracks are spread over about 600 ms in total. Example: 4 tracks
        // gives a 150 ms gap, while each track's own animation lasts 200 ms, so they overlap.
        final int duration = (int) (600f / trackInfoListSize);
        final DyReciteTrackInfo reciteTrackInfo = reciteTrackInfoList.get(reciteTrackAnimatorIndex);
        // Setting animated here lets onDraw start drawing this track from the next frame on.
        reciteTrackInfo.animated = true;

        final RectF trackRect = new RectF();
        trackRect.set(reciteTrackInfo.trackRect);
        final float minusWidth = trackRect.width() / 2;
        final float minusHeight = trackRect.height() / 2;

        // Grows the box by half its width and height on each side, doubling its size. Example: a
        // box from (0,0) to (100,40) becomes (-50,-20) to (150,60).
        trackRect.left -= minusWidth * 1;
        trackRect.top -= minusHeight * 1;
        trackRect.right += minusWidth * 1;
        trackRect.bottom += minusHeight * 1;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // As the value goes from 0 to 1, the doubled box shrinks linearly back to the
                // track's own rect while alpha rises from 0 to 255. The result goes into
                // bmpDstRect, which onDraw uses as the track's drawing rect.
                float value = (float) animation.getAnimatedValue();
                reciteTrackInfo.bmpDstRect.set(trackRect);
                reciteTrackInfo.bmpDstRect.left += minusWidth * value;
                reciteTrackInfo.bmpDstRect.top += minusHeight * value;
                reciteTrackInfo.bmpDstRect.right -= minusWidth * value;
                reciteTrackInfo.bmpDstRect.bottom -= minusHeight * value;
                reciteTrackInfo.alpha = (int) (255 * animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.start();
        reciteTrackAnimatorIndex++;
        handler.sendEmptyMessageDelayed(MSG_SHOW_TRACK, duration);

    }

    /**
     * Sends onTrackEnter every 100 ms, at most min(size - 1, 5) + 1 times. Example: 3 tracks gives
     * 3 calls; 10 tracks gives 6. The count includes the first, direct call from
     * showEvaluationWidgets.
     */
    private void showTrackAudio() {
        int trackInfoListSize = reciteTrackInfoList.size();
        if (trackAudioShowCount > Math.min(trackInfoListSize - 1, 5)) {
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
     * Moving mode draws only the moving track and returns early. Otherwise the list is drawn first
     * and the clicking track last, so the clicking track sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (movingTrackInfo != null) {
            contentPaint.setStrokeWidth(contentPaintWidth);
            AbsTrack trackInfo = movingTrackInfo.trackInfoBean;
            RectF dst = movingTrackInfo.bmpDstRect;
            if (trackInfo.scaleBitmap != null) {
                canvas.drawBitmap(trackInfo.scaleBitmap, null, dst, null);
            }
            canvas.drawRoundRect(dst, trackRadius, trackRadius, contentPaint);
            return;
        } else {
            // Reset on every frame because the recite-block branch switches scorePaint to CENTER.
            scorePaint.setTextAlign(Paint.Align.LEFT);
            if (showAllTrackInfo && reciteTrackInfoList != null && reciteTrackInfoList.size() > 0) {
                contentPaint.setStrokeWidth(contentPaintWidth);
                scorePaint.setTextSize(scoreTextSize);
                for (int i = 0; i < reciteTrackInfoList.size(); i++) {
                    DyReciteTrackInfo track = reciteTrackInfoList.get(i);
                    // Hides tracks the appear animation has not reached yet; in recite or tips
                    // mode, only checked tracks are drawn.
                    if (showAnimator && !track.animated) {
                        continue;
                    }
                    if (showReciteBlock && !track.isChecked) {
                        continue;
                    }
                    if (this.showTips && !track.isChecked) {
                        continue;
                    }
                    if (track.isAnimation) {
                        continue;
                    }

                    AbsTrack trackInfo = track.trackInfoBean;
                    RectF dst = track.bmpDstRect;

                    // The track's animated alpha fades both the white backing and the bitmap and
                    // border together.
                    fixPaint.setAlpha(track.alpha);
                    contentPaint.setAlpha(track.alpha);

                    canvas.drawRoundRect(dst, trackRadius, trackRadius, fixPaint);
                    if (trackInfo.scaleBitmap != null) {
                        canvas.drawBitmap(trackInfo.scaleBitmap, null, dst, contentPaint);
                    }
                    canvas.drawRoundRect(dst, trackRadius, trackRadius, contentPaint);
                    if (showCheck) {
                        // The check icon is a checkSize square centred on the box's top-left
                        // corner.
                        checkRectF.left = dst.left - checkSize / 2;
                        checkRectF.top = dst.top - checkSize / 2;
                        checkRectF.right = dst.left + checkSize / 2;
                        checkRectF.bottom = dst.top + checkSize / 2;
                        canvas.drawBitmap(track.isChecked ? checked : unchecked, null, checkRectF, contentPaint);
                    }

                    // Status 1 without a countdown gets a yellow gradient and the prompt text in
                    // the brown colour. Status 3, or status 1 during a countdown, gets a blue
                    // gradient and the track's reciteIndex in white. Other statuses draw no block.
                    if (showReciteBlock && track.isChecked) {
                        int status = track.reciteStatus;
                        if (status == 1 || status == 3) {
                            if (status == 1 && !isCountDown) {
                                strokePaint.setColor(0xFFE09031);
                                // The gradient is vertical from dst.top to dst.bottom, so it is
                                // rebuilt for each box.
                                backGradient = new LinearGradient(dst.left, dst.top, dst.left, dst.bottom,
                                        new int[]{0xFFFFF099, 0xFFF6C344}, null,
                                        Shader.TileMode.CLAMP);
                            } else {
                                strokePaint.setColor(0xFFA6B9C2);
                                backGradient = new LinearGradient(dst.left, dst.top, dst.left, dst.bottom,
                                        new int[]{0xFF75A5B9, 0xFF307EB9}, null,
                                        Shader.TileMode.CLAMP);
                            }
                            blockPaint.setShader(backGradient);

                            if (dst != null) {
                                canvas.drawRoundRect(dst, trackRadius, trackRadius, blockPaint);
                            }
                            canvas.drawRoundRect(dst, trackRadius, trackRadius, strokePaint);

                            int color1 = SCORE_COLOR1;
                            int color2 = 0xFFFFFFFF;
                            scorePaint.setColor(status == 1 && !isCountDown ? color1 : color2);
                            String scoreText = status == 1 && !isCountDown ? "背诵本处" : "" + track.reciteIndex;
                            // Starts from 14sp on every draw; notifyTextSize then shrinks it until
                            // the text fits this box.
                            reciteTextSize = Utils.sp2px(getContext(), 14);
                            scorePaint.setTextSize(reciteTextSize);
                            scorePaint.getTextBounds(scoreText, 0, scoreText.length(), scoreRect);
                            notifyTextSize(dst, scoreRect, scoreText);

                            Paint.FontMetrics fontMetrics = scorePaint.getFontMetrics();
                            // Centres the text vertically on the box. Example: fontMetrics top
                            // -20, bottom 5 and centerY 50 give 50 + 12.5 - 5 = 57.5 as the
                            // baseline.
                            float baseLine = dst.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                            scorePaint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(scoreText, dst.centerX(), baseLine, scorePaint);
                        }

                    }


                    if (track.evaluationEd) {
                        if (hideScore)
                            continue;
                        // Tracks in recite status 1 or 3 keep their recite look and show no stars.
                        if ((track.reciteStatus == 3 || track.reciteStatus == 1))
                            continue;
                        if (!hideScore) {

                            int score = track.score;

                            float distanceLine = Utils.dp2px(getContext(), 15);
                            float starSize = Utils.dp2px(getContext(), 15);

                            // The rightmost star is a 15dp square flush with the box's right edge.
                            // It sits 0.75 of its height above the box top, so it overhangs the
                            // corner.
                            float left = dst.right - distanceLine;
                            float top = dst.top - 0.75f * starSize;
                            float right = dst.right;
                            float bottom = top + starSize;

                            scoreRectF.set(left, top, right, bottom);

                            // Only the lower results (STAR0 to STAR15) also get an orange border.
                            // Stars are drawn right to left, each further one shifted left by
                            // 15dp. Example: STAR25 puts a half star at the right edge and two
                            // full stars to its left.
                            Utils.STAR_STATUS start_status = Utils.getStarStatus(score);
                            switch (start_status) {
                                case STAR0:
                                    strokePaint.setColor(0xFFFA6400);
                                    canvas.drawRoundRect(dst, trackRadius, trackRadius, strokePaint);
                                    canvas.drawBitmap(star0, null, scoreRectF, null);
                                    break;

                                case STAR05:
                                    strokePaint.setColor(0xFFFA6400);
                                    canvas.drawRoundRect(dst, trackRadius, trackRadius, strokePaint);
                                    canvas.drawBitmap(starHalf, null, scoreRectF, null);
                                    break;

                                case STAR10:
                                    strokePaint.setColor(0xFFFA6400);
                                    canvas.drawRoundRect(dst, trackRadius, trackRadius, strokePaint);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    break;

                                case STAR15:
                                    strokePaint.setColor(0xFFFA6400);
                                    canvas.drawRoundRect(dst, trackRadius, trackRadius, strokePaint);
                                    canvas.drawBitmap(starHalf, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine, top, right - distanceLine, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    break;

                                case STAR20:
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine, top, right - distanceLine, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    break;


                                case STAR25:
                                    canvas.drawBitmap(starHalf, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine, top, right - distanceLine, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine * 2, top, right - distanceLine * 2, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    break;

                                case STAR30:
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine, top, right - distanceLine, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    scoreRectF.set(left - distanceLine * 2, top, right - distanceLine * 2, bottom);
                                    canvas.drawBitmap(star1, null, scoreRectF, null);
                                    break;
                            }

                            setDebug(canvas, left, top, track);
                        }
                    }
                }
            }
        }

        // The clicking track uses the thicker stroke and is drawn with a shadow behind it when a
        // shadow rect is set. Its power bitmap is drawn over powerBgBmp inside powerRect.
        if (clickingTrackInfo != null) {
            contentPaint.setStrokeWidth(contentPaintMaxWidth);
            AbsTrack trackInfo = clickingTrackInfo.trackInfoBean;
            RectF dst = clickingTrackInfo.bmpDstRect;
            if (shadowRectF != null) {
                canvas.drawRoundRect(shadowRectF, trackRadius, trackRadius, shadowPaint);
                canvas.drawRoundRect(shadowRectF, trackRadius, trackRadius, shadowPaint2);
            }
            canvas.drawRoundRect(dst, trackRadius, trackRadius, fixPaint);
            if (trackInfo.scaleBitmap != null) {
                canvas.drawBitmap(trackInfo.scaleBitmap, null, dst, null);
            }
            canvas.drawRoundRect(dst, trackRadius, trackRadius, contentPaint);
            canvas.drawBitmap(powerBgBmp, null, clickingTrackInfo.powerRect, null);
            canvas.drawBitmap(clickingTrackInfo.powerBitmap, null, clickingTrackInfo.powerRect, contentPaint);
        }

    }

    /**
     * Stores the receiver for onTrackEnter and allAppear.
     */
    public void init(AppearAnimationCallback appearAnimationCallback) {
        this.appearAnimationCallback = appearAnimationCallback;
    }

    /**
     * Replacing the list always restarts the appear animation and clears all scores.
     */
    public void setTrackInfoList(List<DyReciteTrackInfo> reciteTrackInfoList) {
        this.reciteTrackInfoList = reciteTrackInfoList;
        showEvaluationWidgets(true, true);
    }

    /**
     * Turns list drawing on without checking the list and without animation; onDraw itself skips a
     * null or empty list.
     */
    public void showEvaluationWidgets() {
        showAllTrackInfo = true;
        invalidate();
    }

    /**
     * @param showTrackInfo 是否显示Track信息
     * @param animator      是否显示动画
     */
    public void showEvaluationWidgets(boolean showTrackInfo, boolean animator) {
        // List drawing only turns on when there is a non-empty list, whatever showTrackInfo says.
        showAllTrackInfo = showTrackInfo && (reciteTrackInfoList != null && reciteTrackInfoList.size() > 0);
        showAnimator = animator;
        // Cancels pending steps of any earlier run so two runs never interleave, then restarts
        // both counters from zero.
        handler.removeMessages(MSG_SHOW_TRACK);
        handler.removeMessages(MSG_SHOW_TRACK_AUDIO);
        reciteTrackAnimatorIndex = 0;
        trackAudioShowCount = 0;
        Logger2.log(TAG, Log.DEBUG, "showEvaluationWidgets showAllTrackInfo : " + showTrackInfo + "-animator : " + animator);
        if (showAllTrackInfo && showAnimator) {
            resetAnimatorState(true);
            showReciteTrackAnimator();
            showTrackAudio();
        } else {
            // Without animation, all tracks are flagged as not animated but keep their scores;
            // they are still drawn because showAnimator is false.
            resetAnimatorState(false);
            invalidate();
        }
    }

    public void hideEvaluationWidgets() {
        showAllTrackInfo = false;
        invalidate();
    }

    /**
     * Swaps the list and redraws without resetting flags or restarting the animation, so new
     * scores and states appear at once.
     */
    public void updateScore(List<DyReciteTrackInfo> reciteTrackInfoList) {
        this.reciteTrackInfoList = reciteTrackInfoList;
        invalidate();
    }

    /**
     * One alpha drives both shadow paints. A null rect draws no shadow.
     */
    public void setShadowRectF(RectF shadowRectF, int shadowAlpha) {
        this.shadowRectF = shadowRectF;
        shadowPaint.setAlpha(shadowAlpha);
        shadowPaint2.setAlpha(shadowAlpha);
        invalidate();
    }

    /**
     * Pass null to leave moving mode.
     */
    public void setSingleMoving(DyReciteTrackInfo trackInfo) {
        clickingTrackInfo = null;
        movingTrackInfo = trackInfo;
        invalidate();
    }

    public void setSingleClicking(DyReciteTrackInfo trackInfo) {
        movingTrackInfo = null;
        clickingTrackInfo = trackInfo;
        invalidate();
    }

    public void setCallback(ReciteCallback callback) {
        this.callback = callback;
    }

    public void isCountDowning(boolean isCountDown) {
        this.isCountDown = isCountDown;
        invalidate();
    }

    /**
     * Prepare mode: check icons are drawn and taps toggle isChecked.
     */
    public void enterPrepare(boolean isEnter) {
        this.showCheck = isEnter;
        this.invalidate();
    }

    /**
     * Recite mode: only checked tracks are drawn, with their recite blocks.
     */
    public void enterRecite(boolean isEnter) {
        this.showReciteBlock = isEnter;
        this.invalidate();
    }

    public boolean isShowReciteBlock() {
        return this.showReciteBlock;
    }


    public interface ReciteCallback {
        void onTrackClicked(PagesDTO.TrackInfoBean trackInfoBean, boolean isCheckClicked);
    }

    public interface AppearAnimationCallback {
        void onTrackEnter();

        void allAppear();
    }

    public int getCurrentSize() {
        return this.currentSize;
    }

    /**
     * Unlike the other setters this does not call invalidate, so the change shows on the next
     * redraw.
     */
    public void isShowTip(boolean isShowTips) {
        this.showTips = isShowTips;
    }

    /**
     * Lowers reciteTextSize one pixel at a time and re-measures, recursing until the text width
     * plus 15 px fits within the box width. It also returns as soon as either measured width is
     * zero. Example: at 42 px with a 70 px-wide label in a 60 px box, it steps down until the
     * label measures 45 px or less. The fitted size is stored in currentSize only for the "背诵本处"
     * prompt.
     */
    public void notifyTextSize(RectF dst, Rect scoreRect, String scoreText) {
        if (dst == null || scoreRect == null || scoreRect.width() == 0 || dst.width() == 0)
            return;
        if (scoreRect.width() + 15 > dst.width()) {
            reciteTextSize--;
            if (scoreText.equals("背诵本处"))
                currentSize = reciteTextSize;
            scorePaint.setTextSize(reciteTextSize);
            scorePaint.getTextBounds(scoreText, 0, scoreText.length(), scoreRect);
            notifyTextSize(dst, scoreRect, scoreText);
        } else {
            if (scoreText.equals("背诵本处"))
                currentSize = reciteTextSize;
        }
    }

    public void hideScore(boolean hide) {
        this.hideScore = hide;
        this.invalidate();
    }
}
