/*
 * A ConstraintLayout panel that shows the result of a recitation evaluation. It inflates either a
 * result layout or an error layout, lists the words with a wrapping flexbox layout and fills the
 * total and sub-score views. For a passing score it adds one to three star images to an external
 * score group and flies them one after another toward a target point, while a main-looper handler
 * sends repeated sound ticks to the host. Callers are expected to call inflate(), then
 * initConfigs(), then setData() and show(); cancel() hides the panel and tears down pending
 * animation work. The fly-out chain shares state through animatorIndex, gapDuration,
 * audioPlayCount and needShowEnergyAnimation.
 */
package diyi.book.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.support.Logger2;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;
import com.jalrorix.greendao.entity.ReciteInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.book.adapter.DyReciteWordAdapter;

import diyi.book.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import jalrorix.booksdk.view.ClickReadTabView;
import diyi.book.views.DyScoreGroup;
import jalrorix.sdk.SDKController;

/**
 * description：评测结果
 */
public class DyReciteEvaluationResultView extends ConstraintLayout {

    /**
     * Host hooks for user actions and animation progress; nothing is reported until a callback is
     * supplied through initConfigs.
     */
    public interface ResultCallback {

        /**
         * Called when the nature icon is tapped, right after its voice animation starts.
         */
        void playTrack();

        /**
         * Called from the close button after this panel has already hidden itself through
         * cancel().
         */
        void close();

        /**
         * Receives true once for each sound tick that the handler sends while the stars fly.
         */
        void evaluationScoreAnimatorShowing(boolean showing);

        void playRecord();

        void pauseRecord();

        /**
         * Called from clAll after the panel has been cancelled.
         */
        void seeAllReciteResult();
    }

    /**
     * Log tag used for every Logger2 call in this class.
     */
    private static final String TAG = "FollowReadEvaluationRes";
    private static final String SCORE_UNIT = "分";
    /**
     * Unit string used for all three sub-scores, not just fluency.
     */
    private static final String FLUENCY_UNIT = "%";
    private static final int SCORE_COLOR_EXL = 0xFF00D1A4;
    private static final int SCORE_COLOR_FINE = 0xFFFEAF5F;
    private static final int SCORE_COLOR_FAIL = 0xFFFE555C;
    /**
     * The handler's only message code; each message is one sound tick.
     */
    private static final int MSG_SCORE_AUDIO = 1;

    private FlexboxLayoutManager flexboxLayoutManager;
    private MaxHeightRecyclerView recyclerView;
    private StarScoreView tvEvaluationScore;
    private RecordScoreTextView tvEvaluationIntegrity;//完整度
    private RecordScoreTextView tvEvaluationAccuracy;//准确度
    private RecordScoreTextView tvEvaluationFluency;//流利度
    private Group descriptionGroup;
    private ImageView recite_record_nature;
    private ConstraintLayout clRecord;
    private ConstraintLayout clAll;
    private ImageView recite_record_play_icon;

    /**
     * Set by setData only when the score passes; the runnable clears it so one setData call
     * produces at most one fly-out.
     */
    private boolean needShowEnergyAnimation;
    /**
     * Screen point that each star's centre flies toward.
     */
    private float targetX;
    private float targetY;
    /**
     * External container that holds the star images; it is emptied and hidden in cancel().
     */
    private DyScoreGroup scoreGroup;
    /**
     * Subtracted from the score view's window Y so a star's top margin is measured inside
     * scoreGroup.
     */
    private int pagerMarginTOp;
    private ResultCallback callback;
    /**
     * Index of the scoreGroup child to animate next. The runnable sets it to 0, the rise listener
     * increments it, and it returns to 0 once the chain passes the last child; the first flight to
     * end after that reset sets it to -1.
     */
    private int animatorIndex;
    /**
     * Number of sound ticks still to send: min(5, star count), set when the gap is first computed.
     */
    private int audioPlayCount;
    /**
     * Cached stagger between star launches; reset to 0 by inflate() so the next chain recomputes
     * it.
     */
    private long gapDuration;
    /**
     * Runs on the main looper, so sound ticks are delivered on the UI thread.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());

    public DyReciteEvaluationResultView(Context context) {
        this(context, null);
    }

    public DyReciteEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No layout is inflated here; inflate() must run before any child view is used.
     */
    public DyReciteEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the children of whichever layout was just inflated and wires the clicks; views missing
     * from a layout come back null and are mostly skipped.
     */
    private void initView(View root) {
        recyclerView = root.findViewById(R.id.long_recycler);
        tvEvaluationScore = root.findViewById(R.id.long_score);
        tvEvaluationIntegrity = root.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = root.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = root.findViewById(R.id.follow_read_tv_fluency);
        descriptionGroup = root.findViewById(R.id.description_group);
        recite_record_nature = root.findViewById(R.id.recite_record_nature);
        clRecord = root.findViewById(R.id.clRecord);
        clAll = root.findViewById(R.id.clAll);
        ClickReadTabView closeView = root.findViewById(R.id.follow_read_result_ic_close);
        recite_record_play_icon = root.findViewById(R.id.long_record_play_icon);
        if (recyclerView != null) {
            //按 375x667 的参考屏幕等比计算最大高度和宽度
            int maxHeight = (int) (Utils.getScreenSize(getContext())[1] * 300f / 667);
            recyclerView.setMaxHeight(maxHeight);
            int maxWidth = (int) (Utils.getScreenSize(getContext())[0] * 250f / 375);
            recyclerView.setMaxWidth(maxWidth);
        }
        if(null != recite_record_nature) {
            recite_record_nature.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(DyReciteEvaluationResultView.this.callback != null) {
                        // The background is replaced with an animation drawable and saved in anim,
                        // so that stopAnim() can stop it later.
                        recite_record_nature.setBackgroundResource(R.drawable.recite_voice_anim);
                        anim = (AnimationDrawable) recite_record_nature.getBackground();
                        anim.start();
                        DyReciteEvaluationResultView.this.callback.playTrack();
                    }
                    // Click tracking runs whether or not a callback is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (closeView != null) {
            closeView.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    // The visibility check means a tap that arrives after the panel is hidden does
                    // not call close again.
                    if (getVisibility() == VISIBLE) {
                        DyReciteEvaluationResultView.this.cancel(); // the view's, not the listener's own cancel()
                        if (callback != null) {
                            callback.close();
                        }
                    }
                }
            });
        }
        if (clRecord != null) {
            clRecord.setOnClickListener(v -> {
                // Each tap flips isPlaying. Starting playback first stops the nature-icon
                // animation so only one sound indicator is running.
                isPlaying = !isPlaying;
                if (callback != null) {
                    if (isPlaying) {
                        stopAnim();
                        callback.playRecord();
                    } else {
                        callback.pauseRecord();
                    }
                    recite_record_play_icon.setImageResource(isPlaying ? R.drawable.dy_recite_puse_icon : R.drawable.dy_recite_play_icon);

                    // Analytics errors are caught and printed so they can never break the click.
                    try {
                        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                        map.put("button", "播放分句背诵录音");
                        map.put("page", "背诵分句结果弹框");
                        ThinkingAnalyticsHelper.setup();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (clAll != null) {
            clAll.setOnClickListener(v -> {
                if (callback != null) {
                    // The panel is hidden before the host is asked to show the full results.
                    cancel();
                    callback.seeAllReciteResult();
                    try {
                        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                        map.put("button", "播放分句背诵录音");
                        map.put("page", "背诵分句结果弹框");
                        ThinkingAnalyticsHelper.setup();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void setDebug(EvalResult result) {
        // Debug builds only: after one second, a large text view with the raw score is pinned to
        // the panel's bottom-start corner.
        if (Utils.isDebug(getContext()) || SDKController.DEBUG) {
            postDelayed(() -> {
                int colorBg = getResources().getColor(R.color.color_33cc66);
                TextView debug = new TextView(getContext());
                debug.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F);
                debug.setText(String.valueOf(result.score));
                debug.setBackgroundColor(colorBg);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
                layoutParams.startToStart = LayoutParams.PARENT_ID;
                addView(debug, layoutParams);
            }, 1000);
        }
    }

    private void showError() {
        // Integrity and fluency of 0 are not negative, so the detail group stays visible and shows
        // zeros.
        updateRecordScore(0, 0, 0, 0);
    }

    /**
     * A negative integrity or fluency hides the detail rows. The total is truncated for the star
     * view, so 87.9 shows as 87.
     */
    private void updateRecordScore(float score, float integrity, float fluency, float accuracy) {
        if (descriptionGroup != null) {
            if (integrity < 0 || fluency < 0) {
                // integrity < 0 || fluency < 0: 特殊处理只有总分情况，不展示具体细则
                descriptionGroup.setVisibility(GONE);
            } else {
                descriptionGroup.setVisibility(VISIBLE);
            }
        }
        if (tvEvaluationScore != null) {
            tvEvaluationScore.setScore((int) score);
        }
        tvEvaluationFluency.setRecordScore(fluency, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
        tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_integrity));
        tvEvaluationAccuracy.setRecordScore(accuracy, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));
    }

    /**
     * 外面设置回调
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY, DyScoreGroup scoreContainer, int pagerMarginTOp) {
        // Stores the host callback and the geometry used by the fly-out. This must happen before
        // the delayed runnable from setData fires, because the chain reads scoreGroup and the
        // target point.
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreContainer;
        this.pagerMarginTOp = pagerMarginTOp;
    }

    /**
     * 计算点赞Items之间的间隔时间
     */
    public long calculateGapDuration(int childCount) {
        // Returns the cached value if there is one. Otherwise 1 to 4 children each get 100 ms, and
        // 5 or more share 500 ms: 3 gives 300/3 = 100, 10 gives 500/10 = 50. The caller never
        // passes 0, because the index check returns first.
        if (gapDuration > 0) {
            return gapDuration;
        }
        audioPlayCount = Math.min(5, childCount);
        long duration = 500L;
        switch (childCount) {
            case 1:
                duration = 100L;
                break;
            case 2:
                duration = 200L;
                break;
            case 3:
                duration = 300L;
                break;
            case 4:
                duration = 400L;
                break;
            default:
                duration = 500L;
        }
        gapDuration = duration / childCount;
        return gapDuration;
    }

    /**
     * 点赞动画
     */
    public void doEvaluationScoreAnimator() {
        // Animates the child at animatorIndex: it rises 10dp and grows to 1.2x over 500 ms, then
        // flies to the target over 500 ms. Partway through the rise, the next child starts, so
        // stars launch gapDuration apart.
        int childCount = scoreGroup.getChildCount();
        // Past the last child the chain ends, and the index is reset so the next run starts at the
        // first star.
        if (animatorIndex > childCount - 1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != VISIBLE || scoreGroup.getChildCount() == 0) {
            return;
        }
        long gapDuration = calculateGapDuration(childCount);
        View curChild = scoreGroup.getChildAt(animatorIndex);
        if (curChild == null) {
            return;
        }
        int[] array = new int[2];
        // Screen coordinates of the star, so its horizontal travel is measured in the same space
        // as targetX.
        curChild.getLocationOnScreen(array);
        int startY = array[1];
        int startX = array[0];

        final AnimatorSet bottomAnimatorSet = new AnimatorSet();
        final AnimatorSet mAnimatorSet = new AnimatorSet();

        float startUpHeight = Utils.dp2px(getContext(), 10);
        ObjectAnimator y = ObjectAnimator.ofFloat(curChild, "translationY", -startUpHeight);
        ObjectAnimator sX = ObjectAnimator.ofFloat(curChild, "scaleX", 1.2f);
        ObjectAnimator sY = ObjectAnimator.ofFloat(curChild, "scaleY", 1.2f);
        bottomAnimatorSet.setDuration(500L);
        bottomAnimatorSet.setInterpolator(new LinearInterpolator());
        bottomAnimatorSet.play(y).with(sX).with(sY);
        bottomAnimatorSet.start();

        //View以中心向目标点运动
        float diffX = targetX - (startX + curChild.getWidth() / 2F);
        // yDis works out to diffY - startY. Example: targetY 100 and height 40 give diffY 80; with
        // startY 600, yDis is -520, which moves the star up.
        float diffY = targetY - curChild.getHeight() / 2F;
        float yDis = -(startY - diffY);

        if (SDKController.DEBUG) {
            Logger2.log(TAG, 2, "doEvaluationScoreAnimator moveX : " + diffX + "--" + yDis);
        }
        ObjectAnimator xAnimatorSet = ObjectAnimator.ofFloat(curChild, "translationX", diffX);
        ObjectAnimator yAnimatorSet = ObjectAnimator.ofFloat(curChild, "translationY", yDis);
        mAnimatorSet.play(xAnimatorSet).with(yAnimatorSet);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.setDuration(500L);

        // The flight waits for the rise to finish, so the two translationY animators never run at
        // once.
        bottomAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimatorSet.start();
            }
        });


        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Finished stars are only hidden; they stay in scoreGroup until cancel() removes
                // them.
                curChild.setVisibility(INVISIBLE);
                if (animatorIndex == 0) {
                    Logger2.log(TAG, 3, "评测得分飞出动画结束");
                    animatorIndex = -1;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
            }
        });

        // The next star launches once the rise fraction reaches gap/500; with a 100 ms gap that is
        // 0.2. The listeners are then removed so that launch happens only once.
        y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (fraction >= (float) gapDuration / 500F) {
                    animatorIndex++;
                    doEvaluationScoreAnimator();
                    y.removeAllUpdateListeners();
                }
            }
        });
    }

    public View getTvRecordView() {
        // Lets the host reach the recording row, for example to position other views against it.
        return clRecord;
    }

    public void inflate(boolean needInflateError) {
        // Old children are dropped first so the two layouts never stack. Resetting gapDuration
        // lets the next fly-out recompute its stagger and sound count.
        removeAllViews();
        View root = needInflateError ? View.inflate(getContext(), R.layout.follow_read_evaluation_error, this)
                : View.inflate(getContext(), R.layout.dy_recite_evaluation_result, this);
        initView(root);
        if (needInflateError) {
            showError();
        }
        gapDuration = 0L;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // While the panel is visible, the parent is asked not to intercept touches so gestures
        // stay with the panel; the request is lifted when it hides.
        super.onVisibilityChanged(changedView, visibility);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    public void setData(List<ReciteInfo.DyWordBean> words, EvalResult result, boolean needShowEnergyAnimation, boolean showWordStatus) {
        // A fresh adapter and flexbox manager are made on each call; words wrap into rows centred
        // horizontally.
        DyReciteWordAdapter wordAdapter = new DyReciteWordAdapter(words, showWordStatus);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(wordAdapter);
        // The pron value is shown in the accuracy view.
        updateRecordScore(result.score, result.integrity, result.fluency, result.pron);
        // The fly-out is scheduled 500 ms later, and only when it was requested and the score
        // reaches the pass score.
        if (needShowEnergyAnimation && result.score >= Utils.getPassScore()) {
            this.needShowEnergyAnimation = true;
            postDelayed(evaluationScoreAnimatorRunnable, 500);
        }
        setDebug(result);
    }

    /**
     * Shared by the clRecord toggle and updatePlayStatus, so host updates and taps stay in step.
     */
    private boolean isPlaying = false;

    public void show() {
        // The panel starts one full height below and slides up over 200 ms. Before the first
        // layout, getHeight() is 0, so there is no slide.
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        if(null != recite_record_play_icon)
        {
            recite_record_play_icon.setVisibility(VISIBLE);
        }
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }

    public void cancel() {
        // Returns early when already gone, so repeated calls do nothing.
        if (getVisibility() == GONE) {
            return;
        }

        setVisibility(GONE);

        // Drops a fly-out that has not started yet and any queued sound ticks.
        removeCallbacks(evaluationScoreAnimatorRunnable);
        handler.removeCallbacksAndMessages(null);
        if (scoreGroup != null && scoreGroup.getVisibility() == VISIBLE) {
            scoreGroup.removeAllViews();
            scoreGroup.setVisibility(GONE);
        }
    }
    /**
     * Voice animation started by a nature-icon tap; stopAnim() stops it.
     */
    private AnimationDrawable anim;

    public void stopAnim() {
        // Stops the voice animation and puts back the static icon background; it does nothing if
        // the icon was never tapped.
        if(null != anim)
        {
            anim.stop();
        }
        if(null != recite_record_nature)
        {
            recite_record_nature.setBackgroundResource(R.drawable.voice3);
        }
    }

    public void updatePlayStatus(boolean isPlaying) {
        // Lets the host sync the play state, for example when playback ends, so the next tap
        // toggles from the right value.
        this.isPlaying = isPlaying;
        if (recite_record_play_icon != null) {
            recite_record_play_icon.setImageResource(isPlaying ? R.drawable.dy_recite_puse_icon : R.drawable.dy_recite_play_icon);
        }
    }

    /**
     * Builds the stars and starts the fly-out. A score below 34 or a consumed flag ends it early.
     * One star is always added, a second from the pass score and a third from the excellent score.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3, "开始跟读评分飞出动画");
            animatorIndex = 0;
            //飞出动画
            if (tvEvaluationScore.getRealScore() < 34) {
                needShowEnergyAnimation = false;
                return;
            }
            if (!needShowEnergyAnimation) {
                return;
            }
            needShowEnergyAnimation = false;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
            }
            int[] array = new int[2];
            tvEvaluationScore.getLocationInWindow(array);
            int startY = array[1];
            int startX = array[0];
            // The stars are spaced by a third of the score view's width; at a width of 300 they
            // sit at startX, +100 and +200.
            int marginWidth = tvEvaluationScore.getWidth() / 3;
            ImageView first_img = new ImageView(getContext());
            Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
            int img_score_full = R.drawable.img_score_full;
            first_img.setImageResource(img_score_full);
            scoreGroup.addView(first_img);
            int STAR_WIDTH = Utils.dp2px(getContext(), Utils.isTablet(getContext()) ? 30 : 20);
            int STAR_HEIGHT = Utils.dp2px(getContext(), Utils.isTablet(getContext()) ? 30 : 20);
            // Assumes scoreGroup gives new children MarginLayoutParams; any other type would fail
            // this cast.
            MarginLayoutParams lp = (MarginLayoutParams) first_img.getLayoutParams();
            lp.leftMargin = startX;
            lp.topMargin = startY - pagerMarginTOp;
            lp.width = STAR_WIDTH;
            lp.height = STAR_HEIGHT;
            first_img.setLayoutParams(lp);

            if (tvEvaluationScore.getRealScore() >= Utils.getPassScore()) {
                ImageView second_img = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
                second_img.setImageResource(img_score_full);
                scoreGroup.addView(second_img);
                MarginLayoutParams secondLp = (MarginLayoutParams) second_img.getLayoutParams();
                secondLp.leftMargin = startX + marginWidth;
                secondLp.topMargin = startY - pagerMarginTOp;
                secondLp.width = STAR_WIDTH;
                secondLp.height = STAR_HEIGHT;
                second_img.setLayoutParams(secondLp);
            }
            if (tvEvaluationScore.getRealScore() >= Utils.getExcellentScore()) {
                ImageView third_img = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
                third_img.setImageResource(img_score_full);
                scoreGroup.addView(third_img);
                MarginLayoutParams thirdLp = (MarginLayoutParams) third_img.getLayoutParams();
                thirdLp.leftMargin = startX + marginWidth * 2;
                thirdLp.topMargin = startY - pagerMarginTOp;
                thirdLp.width = STAR_WIDTH;
                thirdLp.height = STAR_HEIGHT;
                third_img.setLayoutParams(thirdLp);
            }

           // Waiting for the next layout means the new stars have real screen positions before the
           // chain measures them. The listener removes itself so it runs only once.
           final ViewTreeObserver viewTreeObserver = tvEvaluationScore.getViewTreeObserver();

            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    //播放触发点赞的声音
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };


    /**
     * 播放点赞声音
     */
    public static class EvaluationResultHandler extends Handler {
        /**
         * Weak reference, so queued ticks do not keep a detached panel alive.
         */
        private WeakReference<DyReciteEvaluationResultView> weakReference;

        public EvaluationResultHandler(DyReciteEvaluationResultView evaluationResult, Looper mainLooper) {
            super(mainLooper);
            weakReference = new WeakReference<>(evaluationResult);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DyReciteEvaluationResultView view = weakReference.get();
            if (msg.what == MSG_SCORE_AUDIO) {
                if (view != null && view.audioPlayCount > 0) {
                    if (view.callback != null) {
                        view.callback.evaluationScoreAnimatorShowing(true);
                    }
                    view.audioPlayCount--;
                    sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100L);
                }
            }
        }
    }
}
