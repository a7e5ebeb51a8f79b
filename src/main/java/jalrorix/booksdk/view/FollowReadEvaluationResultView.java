/*
 * Shows a slide-up panel with the results of a read-aloud evaluation. inflate loads either an
 * error layout or a result layout and wires the close, background, retry and recording buttons to
 * a ResultCallback. setData fills a wrapping word list and the score views. When an animation is
 * requested and the score is at least 60, a delayed runnable adds one to three star images to an
 * external DyScoreGroup. Chained animators then fly the stars toward targetX/targetY, while a
 * main-looper handler fires one audio callback per star. Call inflate before setData or show, and
 * initConfigs before any animated setData, because the views, scoreGroup and target exist only
 * after those calls.
 */
package jalrorix.booksdk.view;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.model.WordBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;

import diyi.book.R;
import diyi.book.views.DyScoreGroup;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.EvaluationWordAdapter;
import jalrorix.booksdk.bean.FollowReadTrackInfo;

import app.support.CacheFileUtil;
import app.support.Logger2;

/**
 * 跟读评测结果页
 */

public class FollowReadEvaluationResultView extends ConstraintLayout {
    private static final String TAG = "FollowReadEvaluationRes";
    private static final String SCORE_UNIT = "分";
    /**
     * Used as the unit for all three percentage views (fluency, integrity, accuracy) in
     * updateRecordScore.
     */
    private static final String FLUENCY_UNIT = "%";

    private static final int SCORE_COLOR_EXL = 0xFF00D1A4;
    private static final int SCORE_COLOR_FAIL = 0xFFFE555C;
    private static final int SCORE_COLOR_FINE = 0xFFFEAF5F;

    /**
     * Each handled message of this kind triggers one evaluationScoreAnimatorShowing callback and
     * re-posts itself 100 ms later while audioPlayCount stays above zero.
     */
    private static final int MSG_SCORE_AUDIO = 1;
    private Group record_group, descriptionGroup;
    private TextView tvAgain;
    private View bgView;
    private TextView tvRecord;
    private StarScoreView tvEvaluationScore;
    private RecordScoreTextView tvEvaluationFluency, tvEvaluationIntegrity,
            tvEvaluationAccuracy;
    private MaxHeightRecyclerView recyclerView;
    private DyScoreGroup scoreGroup;
    private FollowReadTrackInfo trackInfo;
    private ImageView recite_record_voice, recite_record_play_icon;
    private AnimationDrawable anim1;
    private FlexboxLayoutManager flexboxLayoutManager;
    private ResultCallback callback;
    /**
     * Window coordinates of the point the stars fly to; doEvaluationScoreAnimator moves each
     * star's centre onto this point.
     */
    private float targetX, targetY;
    /**
     * Subtracted from a star's window Y so that the result can serve as its top margin inside
     * scoreGroup.
     */
    private int pagerMarginTOp;
    /**
     * Per-star stagger in ms, computed once by calculateGapDuration and reset to 0 by inflate so
     * the next result recomputes it.
     */
    private long gapDuration;
    /**
     * Number of audio callbacks still to fire; set to min(5, star count) only when
     * calculateGapDuration actually computes a new gap.
     */
    private int audioPlayCount;
    /**
     * Index of the scoreGroup child whose animation is being launched; reset to 0 by the runnable,
     * advanced by the rise-animation listener, and set to -1 once a star lands while it is 0.
     */
    private int animatorIndex;
    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    private EvaluationResultHandler handler = new EvaluationResultHandler(this,Looper.getMainLooper());
    /**
     * Set by setData and cleared by the runnable, so one result adds its stars at most once even
     * if the runnable runs again.
     */
    private boolean needShowEnergyAnimation;
    private boolean isPlaying = false;
    /**
     * Posted 500 ms after an animated setData. It places one star for a real score of 34 or more,
     * a second at the pass score and a third at the excellent score, stacked a third of the score
     * view's width apart.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3, "开始跟读评分飞出动画");
            animatorIndex = 0;
            //只有得分34+的才显示能量星评分
            int realScore = tvEvaluationScore.getRealScore();
            // Below 34 the flag is cleared as well, so no stars are ever added for this result.
            if (realScore < 34) {
                needShowEnergyAnimation=false;
                return;
            }
            if (!needShowEnergyAnimation) return;
            needShowEnergyAnimation =false;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
            }
            // Window coordinates are used because the stars live in scoreGroup, not in this view.
            int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            int fromY = location[1];
            int fromX = location[0];
            // For example, a 90 px wide score view gives an offset of 30, so stars sit at fromX,
            // fromX + 30 and fromX + 60.
            int offset = tvEvaluationScore.getWidth() / 3;
            ImageView imageView0 = new ImageView(getContext());
            Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + fromX + "--" + fromY);
            imageView0.setImageResource(R.drawable.img_score_full);
            scoreGroup.addView(imageView0);
            ViewGroup.MarginLayoutParams layoutParams0 = (ViewGroup.MarginLayoutParams)
                    imageView0.getLayoutParams();
            layoutParams0.leftMargin = fromX;
            layoutParams0.topMargin = fromY - pagerMarginTOp;
            //确保星星大小不变
            int width00 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
            int width01 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
            layoutParams0.width = width00;
            layoutParams0.height = width01;
            imageView0.setLayoutParams(layoutParams0);
            // The second star needs the pass score from Utils, not the fixed 34 threshold.
            if (tvEvaluationScore.getRealScore() >= Utils.getPassScore()) {
                ImageView imageView1 = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + fromX + "--" + fromY);
                imageView1.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView1);
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams)
                        imageView1.getLayoutParams();
                layoutParams1.leftMargin = fromX + offset;
                layoutParams1.topMargin = fromY - pagerMarginTOp;
                //确保星星大小不变
                int width10 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
                int width11 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
                layoutParams1.width = width10;
                layoutParams1.height = width11;
                imageView1.setLayoutParams(layoutParams1);

            }
            if (tvEvaluationScore.getRealScore() >= Utils.getExcellentScore()) {
                ImageView imageView2 = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + fromX + "--" + fromY);
                imageView2.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView2);
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)
                        imageView2.getLayoutParams();
                layoutParams2.leftMargin = fromX + 2 * offset;
                layoutParams2.topMargin = fromY - pagerMarginTOp;
                //确保星星大小不变
                int width20 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
                int width21 = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30: 20);
                layoutParams2.width = width20;
                layoutParams2.height = width21;

                imageView2.setLayoutParams(layoutParams2);
            }

            // Waits for the next layout pass so the new stars have real screen positions before
            // they are measured. The listener then removes itself, so the animation chain and the
            // audio chain start only once.
            tvEvaluationScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    // Sent after doEvaluationScoreAnimator has run, so audioPlayCount has already
                    // been set from the star count.
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    public FollowReadEvaluationResultView(Context context) {
        this(context, null);
    }

    public FollowReadEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds an empty container; child views exist only after inflate, which every other public
     * method relies on.
     */
    public FollowReadEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up children in the freshly inflated layout. The error layout may lack some of them,
     * which is why most lookups are null-checked before use.
     */
    private void initView(View rootView) {
        bgView = rootView.findViewById(R.id.bgView);
        recyclerView = rootView.findViewById(R.id.follow_read_result_recycler);
        tvEvaluationScore = rootView.findViewById(R.id.long_score);
        tvEvaluationIntegrity = rootView.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = rootView.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = rootView.findViewById(R.id.follow_read_tv_fluency);
        descriptionGroup = rootView.findViewById(R.id.description_group);
        ClickReadTabView ivClose = rootView.findViewById(R.id.follow_read_result_ic_close);
        tvAgain = rootView.findViewById(R.id.follow_read_tv_again);
        tvRecord = rootView.findViewById(R.id.long_record);
        record_group = rootView.findViewById(R.id.record_group);
        recite_record_voice = rootView.findViewById(R.id.long_record_voice);
        recite_record_play_icon = rootView.findViewById(R.id.long_record_play_icon);
        // The list's height is capped at 300/667 of the screen height; for example, a 1334 px
        // screen gives a 600 px cap.
        if (recyclerView != null) recyclerView.setMaxHeight((int) (Utils.getScreenSize(getContext())[1] *
                300f / 667));
        if (ivClose != null) {
            ivClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    // Acts only while visible, so taps after the panel is hidden do nothing.
                    // Unlike a background tap, it also plays a click sound and records a tracking
                    // event.
                    if (getVisibility() == View.VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close();
                        }
                        new TrackEntry("button", "跟读分数弹窗关闭");
                        ThinkingAnalyticsHelper.stop();
                    }
                }
            });
        }
        // A tap on the dim background closes the panel the same way as the close button, but
        // without sound or tracking.
        if (bgView != null) {
            bgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() == View.VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close();
                        }
                    }
                }
            });
        }
        if (tvAgain != null) {
            tvAgain.setOnClickListener(v -> {
                if (callback != null) {
                    callback.evaluationAgain();
                }
            });
        }
        if (tvRecord != null) {
            // The button looks disabled when haveFile finds no usable recording; taps are then
            // ignored by the listener below.
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector :
                    R.drawable.bg_follow_again_disable);
            tvRecord.setOnClickListener(v -> {
                if (!haveFile()) {
                    return;
                }
                // isPlaying flips even with no callback set, but the icons and playback change
                // only when a callback exists.
                isPlaying = !isPlaying;
                if (callback != null) {
                    if (isPlaying) {
                        recite_record_voice.setBackgroundResource(R.drawable.recite_voice_animation);
                        // The cast relies on recite_voice_animation being an animation-list
                        // drawable; stopAnim1 later swaps it back to the static icon.
                        anim1 = (AnimationDrawable) recite_record_voice.getBackground();
                        anim1.start();
                        callback.playRecord();
                    } else {
                        stopAnim1();
                        callback.pauseRecord();
                    }
                    recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
                    try {
                        HashMap hm = new HashMap();
                        hm.put("button", "分句播放录音");
                        hm.put("page", "跟读结果弹框");
                        ThinkingAnalyticsHelper.setup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * All-zero scores are not negative, so the description group stays visible and every value
     * reads 0.
     */
    private void showError() {
        updateRecordScore(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * A negative integrity or fluency hides the description group. The overall score is truncated
     * to an int, so 87.9 is shown as 87.
     */
    private void updateRecordScore(float score, float integrity, float fluency,
                                   float accuracy) {
        if (descriptionGroup != null) {
            if (integrity < 0.0f || fluency < 0.0f) {
                descriptionGroup.setVisibility(GONE);
            } else {
                descriptionGroup.setVisibility(VISIBLE);
            }
        }
        if (tvEvaluationScore != null) {
            tvEvaluationScore.setScore((int) score);
        }
        // 流利度
        tvEvaluationFluency.setRecordScore(fluency,
                FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
        // 完整度
        tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT,
                getResources().getString(R.string.record_score_type_integrity));

        tvEvaluationAccuracy.setRecordScore(accuracy,
                FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));//准确度
    }

    /**
     * @param wordNum 星的数量
     *                星的数量   执行总时长(ms)
     *                   1           100
     *                   2           200
     *                   3           300
     *                   4           400
     *                   5+          500
     * @return 一颗星的动画间隔时长（总时长 / 星的数量）
     */
    public long calculateGapDuration(int wordNum) {
        // Returns the cached gap without touching audioPlayCount; only a gap reset by inflate
        // leads to a recount.
        if (gapDuration > 0) return gapDuration;
        audioPlayCount = Math.min(5, wordNum);
        long sum;
        switch (wordNum) {
            case 1:
                sum = 100;
                break;
            case 2:
                sum = 200;
                break;
            case 3:
                sum = 300;
                break;
            case 4:
                sum = 400;
                break;
            case 5:
            default:
                sum = 500;
        }

        // Values 1 to 4 each give 100 ms, and 5 or more give integer 500 / n. For example, 3 stars
        // give 100 ms and 7 stars give 71 ms. The only caller passes a non-zero child count.
        gapDuration = sum / wordNum;
        return gapDuration;
    }

    /**
     * 取消跟读结果Popup窗口并恢复其余组件状态
     */

    public void cancel() {
        // Returning early makes repeated calls harmless, because every step below has already been
        // done once.
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
        // Removing the runnable stops stars from being added after the panel is hidden. Clearing
        // the handler stops any remaining audio callbacks.
        removeCallbacks(evaluationScoreAnimatorRunnable);
        handler.removeCallbacksAndMessages(null);
        if (scoreGroup != null && scoreGroup.getVisibility() == VISIBLE) {
            scoreGroup.removeAllViews();
            scoreGroup.setVisibility(GONE);
        }
        // Only resets the play icon and animation; the callback's pauseRecord is not called here.
        updatePlayStatus(false);
    }

    /**
     * Launches the star at animatorIndex. Its 500 ms rise (up 10 dp, scaled to 1.2) then chains a
     * 500 ms flight to the target, after which the star is hidden. Each star starts the next one
     * partway through its rise, so stars start gapDuration ms apart.
     */
    public void doEvaluationScoreAnimator() {
        final int childCount = scoreGroup.getChildCount();
        // Past the last child the index goes back to 0 and the chain stops; later landings see
        // this 0 in onAnimationEnd.
        if (animatorIndex > childCount - 1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() == VISIBLE && scoreGroup.getChildCount() != 0) {
            long gapDuration = calculateGapDuration(childCount);
            final View target = scoreGroup.getChildAt(animatorIndex);
            if (target == null) {
                return;
            }
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            int fromY = location[1];
            int fromX = location[0];
            final AnimatorSet animatorSet = new AnimatorSet();
            final AnimatorSet animatorSet1 = new AnimatorSet();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY",
                    -Utils.dp2px(getContext(), 10f));
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(target, "scaleX", 1.2f);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(target, "scaleY", 1.2f);
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(objectAnimator).with(objectAnimator2).with(objectAnimator3);
            animatorSet.start();
            // These values move the star's centre onto the target. For example, fromX 100, width
            // 40 and targetX 500 give a distanceX of 380. translationY is absolute, so the flight
            // replaces the -10 dp rise offset.
            float distanceX = targetX - (fromX + target.getWidth() / 2.0f);
            float distanceY = -(fromY - (targetY - target.getHeight() / 2.0f));
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(target, "translationX", distanceX);
            ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(target, "translationY", distanceY);
            animatorSet1.play(objectAnimator4).with(objectAnimator5);
            animatorSet1.setInterpolator(new LinearInterpolator());
            animatorSet1.setDuration(500);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animatorSet1.start();
                }
            });

            animatorSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    super.onAnimationCancel(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    target.setVisibility(GONE);
                    // The index is 0 only after the chain has finished and reset it, so this runs
                    // for a landing that happens after that reset.
                    if (animatorIndex == 0) {
                        Logger2.log(TAG, 3, "评测得分飞出动画结束");
                        animatorIndex =-1;
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);

                }
            });

            // This uses the local gapDuration. With 3 stars the gap is 100 ms, so the threshold is
            // 0.2 of the 500 ms rise and stars start at 0, 100 and 200 ms.
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    if (fraction >= gapDuration / 500f) {
                        animatorIndex++;
                        doEvaluationScoreAnimator();
                        // Removing the listener makes each star launch its successor exactly once,
                        // even though later frames also pass the threshold.
                        objectAnimator.removeAllUpdateListeners();
                    }
                }
            });


        }

    }

    public boolean haveFile() {
        if (trackInfo != null) {
            if (trackInfo.localPath == null || TextUtils.isEmpty(trackInfo.localPath)) {
                return false;
            }
            File file = new File(trackInfo.localPath.replace("file:///", ""));
            if (!file.exists() || CacheFileUtil.isEmptyFile(file)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces every child, so earlier view references are refreshed through initView. Resetting
     * gapDuration makes the next animation recompute the stagger and the audio count.
     */
    public void inflate(boolean showError) {
        removeAllViews();
        View view = View.inflate(getContext(), showError ? R.layout.follow_read_evaluation_error :
                R.layout.follow_read_evaluation_result, this);
        initView(view);
        if (showError)
            showError();
        gapDuration=0;
    }

    /**
     * Stores the callback, the target point, the star container and the margin offset used by the
     * runnable and doEvaluationScoreAnimator.
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY,
                            DyScoreGroup scoreGroup, int pagerMarginTOp) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = pagerMarginTOp;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // While the panel is visible, the parent is asked not to intercept touches, so gestures
        // inside the panel stay here; the request is released when it hides.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    private void setDebug(EvalResult evalResult) {
    }

    /**
     * When updateText is set, the retry label is changed before the normal data update.
     */
    public void setData(List<WordBean> list, EvalResult evalResult, boolean hasAnimator,
                        boolean updateText) {
        if (updateText) {
            tvAgain.setText("再次朗读");
        }
        setData(list, evalResult, hasAnimator);
    }

    /**
     * Creates a new adapter on each call and shares the cleared scoreViewList with it. Words flow
     * in centred rows that wrap.
     */
    public void setData(List<WordBean> list, EvalResult evalResult, boolean hasAnimator) {
        EvaluationWordAdapter adapter = new EvaluationWordAdapter(list, evalResult);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        scoreViewList.clear();
        adapter.scoreViews = scoreViewList;
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        updateRecordScore(evalResult.score, evalResult.integrity, evalResult.fluency, evalResult.pron);
        // Stars are scheduled only when an animation is requested and the raw score is 60 or more;
        // the runnable applies its own per-star thresholds.
        if (hasAnimator) {
            float score = evalResult.score;
            Utils.getPassScore();
            if (score >= 60.0f) {
                needShowEnergyAnimation = true;
                tvEvaluationScore.setScore((int) evalResult.score);
                postDelayed(evaluationScoreAnimatorRunnable, 500);
            }
        }
        // Refreshed here because the track info may have changed since inflate.
        if (tvRecord != null) {
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector :
                    R.drawable.bg_follow_again_disable);
        }
        setDebug(evalResult);
    }

    /**
     * Read by haveFile; the record button's look follows it on the next inflate, setData or show.
     */
    public void setTrackInfo(FollowReadTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void show(boolean updateText) {

        // Starts one full height below its place and slides up over 200 ms. If the panel has not
        // been laid out yet, getHeight is 0 and it simply appears.
        setTranslationY(getHeight());
        setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden controls' space in the layout.
        tvAgain.setVisibility(updateText ? View.VISIBLE : View.INVISIBLE);
        if (record_group != null)
            record_group.setVisibility(updateText ? View.VISIBLE : View.INVISIBLE);
        if (tvRecord != null) {
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector :
                    R.drawable.bg_follow_again_disable);
        }
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }

    /**
     * Stops the frame animation, if one was started, and restores the static voice background.
     */
    public void stopAnim1() {
        if (anim1 != null) {
            anim1.stop();
        }
        if (recite_record_voice != null) {
            recite_record_voice.setBackgroundResource(R.drawable.recite_result_voice);
        }
    }

    /**
     * Lets the host sync the play state from outside, for example when playback ends. false also
     * stops the voice animation.
     */
    public void updatePlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (recite_record_play_icon != null)
            recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
        if (!this.isPlaying) {
            stopAnim1();
        }
    }

    /**
     * Host hooks: close after a dismiss, one evaluationScoreAnimatorShowing(true) per audio tick,
     * play and pause of the recording, and a retry request.
     */
    public interface ResultCallback {
        void close();

        void evaluationScoreAnimatorShowing(boolean isShowing);

        void pauseRecord();

        void playRecord();

        void evaluationAgain();
    }

    /**
     * Holds the view weakly, so queued messages do nothing once the view has been collected.
     */
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<FollowReadEvaluationResultView> weakReference;

        public EvaluationResultHandler(FollowReadEvaluationResultView view, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowReadEvaluationResultView view = weakReference.get();
            // For example, 3 stars set audioPlayCount to 3, giving callbacks at roughly 0, 100 and
            // 200 ms, in step with the stars' start times.
            if (msg.what == MSG_SCORE_AUDIO && view != null && view.audioPlayCount > 0) {
                if (view.callback != null) {
                    view.callback.evaluationScoreAnimatorShowing(true);
                }
                view.audioPlayCount--;
                sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
            }
        }
    }


}
