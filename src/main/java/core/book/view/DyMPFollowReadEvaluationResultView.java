/*
 * Shows the result of one follow-read evaluation: a wrapped list of evaluated words, an overall
 * score with up to three sub-scores, and buttons to close, read again and play back the recording.
 * The caller first calls initConfigs and setOralEvaluationStyle, then inflate, which builds the
 * layout and wires the buttons, then setTrackInfo, setData and show. When setData is marked as the
 * first result and scores 60 or more, a delayed runnable adds star images to the external
 * scoreGroup at the score view's position. doEvaluationScoreAnimator then flies each star,
 * staggered, to the target point while the handler sends paced audio callbacks. cancel hides the
 * view and drops every pending step.
 */
package core.book.view;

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
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.FileUtil;
import com.brirafen.tools.utils.LOG;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.greendao.entity.MPEvaluationInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;

import core.book.adapter.DyMPEvaluationWordAdapter;
import core.book.bean.DyFollowReadTrackInfo;

import diyi.book.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.view.ClickReadTabView;
import diyi.book.views.DyScoreGroup;
import jalrorix.sdk.SDKController;

/**
 * 跟读评测反馈界面
 */
public class DyMPFollowReadEvaluationResultView extends ConstraintLayout {
    /**
     * Receives close, retry, playback and star-audio events; set in initConfigs, and every use
     * checks it for null.
     */
    private ResultCallback callback;
    private MaxHeightRecyclerView recyclerView;
    private FlexboxLayoutManager flexboxLayoutManager;
    private RecordScoreTextView tvEvaluationIntegrity;
    private RecordScoreTextView tvEvaluationAccuracy;
    private RecordScoreTextView tvEvaluationFluency;
    /**
     * Cleared and handed to each new word adapter in setData, so the adapter and this view share
     * one list.
     */
    private List<ScoreTextView> scoreViewList = new ArrayList<>();

    private DyStarScoreView tvEvaluationScore;
    private Group descriptionGroup;
    private View bgView;
    private TextView tvAgain;
    private TextView tvRecord;

    private ImageView recite_record_voice;
    private Group record_group;
    private ImageView recite_record_play_icon;
    private AnimationDrawable anim1;


    /**
     * Unit suffixes passed to RecordScoreTextView; all three sub-scores use FLUENCY_UNIT.
     */
    private static final String SCORE_UNIT = "分";
    private static final String FLUENCY_UNIT = "%";
    private static final String TAG = "DyFollowReadEvaluationRes";


    /**
     * Screen point (targetX, targetY) that the centre of each star flies towards in the second
     * animation step.
     */
    private float targetX;
    private float targetY;
    /**
     * External container the stars are added to; it lives outside this view, so cancel has to
     * clear it explicitly.
     */
    private DyScoreGroup scoreGroup;


    /**
     * Number of star-audio callbacks still to send; set to min(5, star count) in
     * calculateGapDuration and counted down by the handler.
     */
    private int audioPlayCount;
    /**
     * Index of the next star in scoreGroup to animate; reset to 0 by the runnable and by
     * doEvaluationScoreAnimator when it passes the last child.
     */
    private int animatorIndex;
    /**
     * Bound to the main looper so messages run on the UI thread alongside the animations.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());
    private static final int MSG_SCORE_AUDIO = 1;
    /**
     * Cached stagger between stars in ms; 0 means not yet computed, and only inflate resets it.
     */
    private long gapDuration;

    private DyFollowReadTrackInfo trackInfo;
    private boolean mIsOralEvaluation;
    private boolean isPlaying = false;
    /**
     * Armed by setData and consumed by the runnable, so one setData starts the star animation at
     * most once.
     */
    private boolean needShowEnergyAnimation=false;
    /**
     * Subtracted from the window y of the score view when placing stars inside scoreGroup.
     */
    private int pagerMarginTOp;

    /**
     * 默认分数颜色
     **/
    private static final int SCORE_COLOR_FINE = 0xfffeaf5f;
    private static final int SCORE_COLOR_FAIL = 0xfffe555c;
    private static final int SCORE_COLOR_EXL = 0xff00d1a4;

    /**
     * Finds the child views of the freshly inflated layout and attaches listeners; the error and
     * result layouts may lack some views, hence the null checks.
     */
    private void initView(View view) {
        bgView = view.findViewById(R.id.bgView);
        recyclerView = view.findViewById(R.id.follow_read_result_recycler);
        tvEvaluationScore = view.findViewById(R.id.long_score);
        tvEvaluationIntegrity = view.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = view.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = view.findViewById(R.id.follow_read_tv_fluency);
        descriptionGroup = view.findViewById(R.id.description_group);
        ClickReadTabView ivClose = view.findViewById(R.id.follow_read_result_ic_close);
        tvAgain = view.findViewById(R.id.follow_read_tv_again);
        tvRecord = view.findViewById(R.id.long_record);
        record_group = view.findViewById(R.id.record_group);
        recite_record_voice = (ImageView) view.findViewById(R.id.long_record_voice);
        recite_record_play_icon = (ImageView) view.findViewById(R.id.long_record_play_icon);

        if (recyclerView!=null) {
            // mIsOralEvaluation is read here, so setOralEvaluationStyle has to be called before
            // inflate to take effect.
            if (mIsOralEvaluation){
                recyclerView.setVisibility(GONE);
            }else {
                recyclerView.setVisibility(VISIBLE);
            }
            int[] heightAndWidth = Utils.getScreenSize(getContext());//屏幕高度
            // Caps the list at 300/667 of index 1 of the screen size, e.g. 1334 px gives a 600 px
            // maximum height.
            recyclerView.setMaxHeight((int) (heightAndWidth[1] *300f/667));
        }
        if (ivClose != null) {
            // The close button plays a click sound and records an analytics entry; bgView below
            // closes the same way without either.
            ivClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    // Only reacts while visible, so a tap during or after hiding does not call
                    // close twice.
                    if (getVisibility() == VISIBLE) {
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
        if (bgView != null) {
            bgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() == VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close();
                        }
                    }
                }
            });
        }
        if (tvAgain != null) {
            tvAgain.setOnClickListener(view1 -> {
                if (callback != null) {
                    // Clears the local playback flag before a retry so the record button starts
                    // from the play state.
                    isPlaying = false;
                    callback.evaluationAgain();
                }
            });
        }
        if (tvRecord != null) {
            tvRecord.setBackgroundResource(!haveFile() ? R.drawable.bg_follow_again_disable : R.drawable.bg_follow_again_selector);
            // Toggles between playing and pausing the recording; ignored when haveFile reports
            // nothing to play.
            tvRecord.setOnClickListener(v -> {
                if (!haveFile()) {
                    return;
                }
                isPlaying = !isPlaying;
                if (callback != null) {
                    if (isPlaying) {
                        // Switches the voice icon to the animated drawable and starts it before
                        // asking the callback to play.
                        recite_record_voice.setBackgroundResource(R.drawable.recite_voice_animation);
                        anim1 = (AnimationDrawable) recite_record_voice.getBackground();
                        anim1.start();
                        callback.playRecord();
                    } else {
                        stopAnim1();
                        callback.pauseRecord();
                    }
                    // Icon is updated only when a callback exists, matching the call made just
                    // above.
                    recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
                }
            });
        }
    }

    public boolean haveFile() {
        if (trackInfo != null) {
            if (trackInfo.localPath != null && !TextUtils.isEmpty(trackInfo.localPath)) {
                boolean fileType = trackInfo.localPath.startsWith("https") || trackInfo.localPath.startsWith("http");
                return fileType || (new File(trackInfo.localPath.replace("file:///", ""))).exists() && !FileUtil.isFileExpired(new File(trackInfo.localPath.replace("file:///", "")));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * In debug builds, adds a TextView with the raw score at the bottom-start corner one second
     * later, after the layout has settled.
     */
    private void setDebug(EvalResult result) {
        if (Utils.isDebugMode(getContext()) || SDKController.DEBUG) {
            postDelayed(() -> {
                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                textView.setText(String.valueOf(result.score));
                textView.setBackgroundColor(getResources().getColor(R.color.color_33cc66));
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.bottomToBottom = 0;
                layoutParams.startToStart = 0;
                addView(textView, layoutParams);
            }, 1000);
        }
    }

    /**
     * Used for the error layout: all zero scores, and since none are negative every sub-score view
     * stays visible.
     */
    private void showError() {
        updateRecordScore(0, 0, 0, 0);
    }

    /**
     * A negative value hides that sub-score; the description group hides when integrity or fluency
     * is negative. The overall score is truncated, e.g. 87.9 shows as 87.
     */
    private void updateRecordScore(float score, float integrity, float fluency, float pron) {
        if (descriptionGroup != null) {
            descriptionGroup.setVisibility(integrity < 0 || fluency < 0 ? GONE : VISIBLE);
        }
        if (tvEvaluationScore != null) {
            tvEvaluationScore.setScore((int) score);
        }
        // INVISIBLE rather than GONE keeps the slot, so the remaining sub-scores do not shift.
        if (fluency < 0) {
            tvEvaluationFluency.setVisibility(INVISIBLE);
        } else {
            tvEvaluationFluency.setVisibility(VISIBLE);
            tvEvaluationFluency.setRecordScore(fluency, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
        }
        if (integrity < 0) {
            tvEvaluationIntegrity.setVisibility(INVISIBLE);
        } else {
            tvEvaluationIntegrity.setVisibility(VISIBLE);
            tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_integrity));
        }
        if (pron < 0) {
            tvEvaluationAccuracy.setVisibility(INVISIBLE);
        } else {
            tvEvaluationAccuracy.setVisibility(VISIBLE);
            tvEvaluationAccuracy.setRecordScore(pron, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));
        }
    }

    public DyMPFollowReadEvaluationResultView(Context context) {
        this(context, null);
    }

    public DyMPFollowReadEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyMPFollowReadEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param gradeCount 星星数量
     * @return 相邻星星动画的间隔时长
     */
    public long calculateGapDuration(int gradeCount) {
        if (gapDuration > 0) {
            return gapDuration;
        }
        // Also primes the audio countdown, but only on the call that computes the gap, since later
        // calls return from the cache.
        audioPlayCount = Math.min(5, gradeCount);
        long initValue = 500;
        switch (gradeCount) {
            case 1:
                initValue = 100;
                break;
            case 2:
                initValue = 200;
                break;
            case 3:
                initValue = 300;
                break;
            case 4:
                initValue = 400;
                break;
            default:
                break;
        }

        gapDuration = initValue / gradeCount;

        return gapDuration;
    }

    /**
     * Does nothing when already GONE; otherwise removes the pending star runnable and handler
     * messages, clears the stars and resets playback to the paused state.
     */
    public void cancel() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            removeCallbacks(evaluationScoreAnimatorRunnable);
            this.handler.removeCallbacksAndMessages(null);
            // Removing the star views is needed because scoreGroup is outside this view and would
            // keep them after this view hides.
            if (scoreGroup != null && scoreGroup.getVisibility() == View.VISIBLE) {
                scoreGroup.removeAllViews();
                scoreGroup.setVisibility(View.GONE);
            }
            updatePlayStatus(false);
        }
    }

    /**
     * .评测评分时 飞出动画
     * 分数出现开始动画，然后多个星星处理动画效果，相继
     */

    public void doEvaluationScoreAnimator() {
        int childCount = scoreGroup.getChildCount();
        // Past the last child the chain is finished, so the index goes back to 0 and no further
        // star starts.
        if (animatorIndex > childCount - 1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() == View.VISIBLE && scoreGroup.getChildCount() != 0) {
            long gapDuration = calculateGapDuration(childCount);
            View childAt = scoreGroup.getChildAt(animatorIndex);
            if (childAt == null) {
                return;
            }
            int[] location = new int[2];
            // The screen position is read before step one moves the star, so it is the star's
            // resting place.
            childAt.getLocationOnScreen(location);

            int starStartX = location[0];
            int starStartY = location[1];
            AnimatorSet stepFirstSet = new AnimatorSet();
            AnimatorSet stepSecondSet = new AnimatorSet();

            ObjectAnimator transralinFirstYAnimator = ObjectAnimator.ofFloat(childAt, "translationY", -Utils.dp2px(getContext(), 10));
            ObjectAnimator scaleXFirstSeAnimator = ObjectAnimator.ofFloat(childAt, "scaleX", 1.2f);
            ObjectAnimator scaleYFirstSeAnimator = ObjectAnimator.ofFloat(childAt, "scaleY", 1.2f);
            stepFirstSet.setDuration(500);
            stepFirstSet.setInterpolator(new LinearInterpolator());
            stepFirstSet.play(transralinFirstYAnimator).with(scaleXFirstSeAnimator).with(scaleYFirstSeAnimator);
            stepFirstSet.start();

            // Offsets that put the star's centre on the target, e.g. start x 100, width 40,
            // targetX 300 gives 300 - (100 + 20) = 180; start y 500, height 40, targetY 100 gives
            // -(500 - 80) = -420.
            float translationX = targetX - (starStartX + childAt.getWidth() / 2f);
            float translationY = starStartY - (targetY - childAt.getHeight() / 2f);
            translationY = -translationY;
            if (SDKController.DEBUG) {
                LOG.d(TAG, "doEvaluationScoreAnimator moveX : " + translationX + "--" + translationY);
            }
            // Single-value ObjectAnimators start from the current property value, so the Y move
            // continues from the 10 dp lift of step one.
            ObjectAnimator translationXSecondAnimator = ObjectAnimator.ofFloat(childAt, "translationX", translationX);
            ObjectAnimator translationYSecondAnimator = ObjectAnimator.ofFloat(childAt, "translationY", translationY);
            stepSecondSet.play(translationXSecondAnimator).with(translationYSecondAnimator);
            stepSecondSet.setInterpolator(new LinearInterpolator());
            stepSecondSet.setDuration(500);
            // Step two is chained on the end of step one rather than played in sequence in one
            // set.
            stepFirstSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    stepSecondSet.start();
                }
            });
            stepSecondSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A star that has landed is hidden, while it stays a child of scoreGroup until
                    // cancel clears it.
                    childAt.setVisibility(GONE);
                    // The index is 0 here only after the chain has wrapped past the last star, so
                    // the first star to land afterwards logs and sets -1.
                    if (animatorIndex == 0) {
                        LOG.i(TAG, "评测得分飞出动画结束");
                        animatorIndex = -1;
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
            transralinFirstYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    // Fires once step one passes gapDuration/500 of its run, e.g. 100 ms gives a
                    // fraction of 0.2, so the next star starts 100 ms after this one.
                    if (fraction >= gapDuration / 500f) {
                        animatorIndex++;
                        doEvaluationScoreAnimator();
                        // Removed right after the first trigger so a later frame cannot start the
                        // next star twice.
                        transralinFirstYAnimator.removeAllUpdateListeners();
                    }
                }
            });
        }
    }

    /**
     * 评测分数 飞出动画
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        // Places the stars and starts the chain; runs 500 ms after setData so the score view has
        // been laid out.
        @Override
        public void run() {
            LOG.i(TAG, "开始跟读评分飞出动画");
            animatorIndex = 0;
            // Below 34 no star is shown and the flag is disarmed; a run without an armed flag,
            // such as a repeat, also stops here.
            if (tvEvaluationScore.getRealScore() < 34) {
                needShowEnergyAnimation = false;
                return;
            }
            if (!needShowEnergyAnimation)
                return;
            needShowEnergyAnimation = false;
            if (scoreGroup != null) {


                scoreGroup.setVisibility(VISIBLE);
            }


            //分数位置参数处理
            int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            int y = location[1];
            int x = location[0];
            // Stars sit a third of the score view's width apart, e.g. a 300 px wide score puts
            // them at x, x + 100 and x + 200.
            int padding = tvEvaluationScore.getWidth() / 3;
            //动画元素星星处理
            int sizeOfStart = Utils.dp2px(getContext(), DensityKt.isLargeScreen(getContext()) ? 30 : 20);
            ImageView imageView = new ImageView(getContext());//新增星星集合
            LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
            imageView.setImageResource(R.drawable.img_score_full);
            scoreGroup.addView(imageView);
            // Relies on scoreGroup giving its children margin layout params; the margins place the
            // star at the score view's window position.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) imageView.getLayoutParams();
            marginLayoutParams.leftMargin = x;
            marginLayoutParams.topMargin = y - pagerMarginTOp;
            marginLayoutParams.width = sizeOfStart;
            marginLayoutParams.height = sizeOfStart;
            imageView.setLayoutParams(marginLayoutParams);

            // A second star is added from 60 and a third from 80, so the star count, and with it
            // the gap and audio count, follows the real score.
            if (tvEvaluationScore.getRealScore() >= 60) {
                ImageView imageViewSecond = new ImageView(getContext());//新增星星集合
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
                imageViewSecond.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageViewSecond);
                MarginLayoutParams marginLayoutParams1 = (MarginLayoutParams) imageViewSecond.getLayoutParams();
                marginLayoutParams1.leftMargin = x + padding;
                marginLayoutParams1.topMargin = y - pagerMarginTOp;
                marginLayoutParams1.width = sizeOfStart;
                marginLayoutParams1.height = sizeOfStart;
                imageViewSecond.setLayoutParams(marginLayoutParams1);
            }


            if (tvEvaluationScore.getRealScore() >= 80) {
                ImageView imageViewThree = new ImageView(getContext());//新增星星集合
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
                imageViewThree.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageViewThree);
                MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) imageViewThree.getLayoutParams();
                marginLayoutParams2.leftMargin = x + padding * 2;
                marginLayoutParams2.topMargin = y - pagerMarginTOp;
                marginLayoutParams2.width = sizeOfStart;
                marginLayoutParams2.height = sizeOfStart;
                imageViewThree.setLayoutParams(marginLayoutParams2);
            }


            // Waits for the next layout pass so the added stars have sizes and screen positions
            // before doEvaluationScoreAnimator reads them; the listener removes itself so it runs
            // once.
            tvEvaluationScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    // Starts the audio countdown primed by calculateGapDuration within
                    // doEvaluationScoreAnimator.
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    /**
     * 用作列表数据展示和加载
     */
    public void setData(List<MPEvaluationInfo.DyWordBean> datas, EvalResult result, boolean firstEvaluation, boolean isFirst) {
        // Only the first result changes the retry button's text; other results keep the layout's
        // text.
        if (isFirst) {
            tvAgain.setText("再次朗读");
        }
        setData(datas, result, firstEvaluation);
    }

    public void setOralEvaluationStyle(boolean isOrealEvaluation){
        this.mIsOralEvaluation = isOrealEvaluation;
    }

    /**
     * Builds a new adapter and flexbox layout manager on each call, rows wrapped and centred, then
     * shows the scores.
     */
    public void setData(List<MPEvaluationInfo.DyWordBean> datas, EvalResult result, boolean first) {
        DyMPEvaluationWordAdapter adapter = new DyMPEvaluationWordAdapter(datas);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        scoreViewList.clear();
        adapter.scoreViews = scoreViewList;
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);

        updateRecordScore(result.score, result.integrity, result.fluency, result.pron);
        /**
         * score>=60 分:整体动画和星星保留
         */
        if (first && result.score >= 60) {
            needShowEnergyAnimation=true;
            postDelayed(evaluationScoreAnimatorRunnable,500);
        }
        if (tvRecord != null) {
            // Refreshed here because setTrackInfo may have changed the recording since inflate.
            tvRecord.setBackgroundResource(!haveFile() ? R.drawable.bg_follow_again_disable : R.drawable.bg_follow_again_selector);
        }
        setDebug(result);
    }

    public void setTrackInfo(DyFollowReadTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * Starts one view height below its place and slides up over 200 ms; with isShowRecord false
     * the retry and record controls are INVISIBLE but keep their space.
     */
    public void show(boolean isShowRecord) {
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        tvAgain.setVisibility(isShowRecord ? VISIBLE : INVISIBLE);
        if (record_group != null) {
            record_group.setVisibility(isShowRecord ? VISIBLE : INVISIBLE);
        }
        if (tvRecord != null) {
            tvRecord.setBackgroundResource(!haveFile() ? R.drawable.bg_follow_again_disable : R.drawable.bg_follow_again_selector);
        }
        animate().translationY(0)
                .setInterpolator(new LinearInterpolator())
                .setDuration(200)
                .start();
    }

    /**
     * Replaces all children with either the error or the result layout and looks up the views
     * again, so it has to run before setData and show.
     */
    public void inflate(boolean disable) {
        removeAllViews();
        inflate(disable ? getContext() : getContext(),
                disable ? R.layout.dy_follow_read_evaluation_error : R.layout.dy_follow_read_evaluation_result, this);
        initView(this);
        if (disable) {
            showError();
        }
        // Forces the next star animation to compute its gap and audio count again.
        gapDuration = 0;
    }

    /**
     * Stores the collaborators used by the listeners and the star animation; expected before
     * setData can start stars.
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY, DyScoreGroup scoreGroup, int pagerMarginTop) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = pagerMarginTop;
    }


    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == View.VISIBLE);
        }
    }

    /**
     * Holds the view weakly so pending messages do not keep a detached view alive; messages for a
     * collected view are ignored.
     */
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<DyMPFollowReadEvaluationResultView> weakReference;

        public EvaluationResultHandler(DyMPFollowReadEvaluationResultView view, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DyMPFollowReadEvaluationResultView view = weakReference.get();
            if (msg.what == MSG_SCORE_AUDIO && view != null) {
                // Each message sends one callback and schedules the next 100 ms later until the
                // count runs out, e.g. 3 stars give callbacks at 0, 100 and 200 ms.
                if (view.audioPlayCount > 0) {
                    if (view.callback != null) {
                        view.callback.evaluationScoreAnimatorShowing(true);
                    }
                    view.audioPlayCount--;
                    sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
                }
            }
        }
    }

    /**
     * Stops the voice animation if one was started and puts back the static voice icon.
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
     * Sets the playback flag and icon from outside, such as when playback ends; a stopped state
     * also stops the voice animation.
     */
    public void updatePlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (recite_record_play_icon != null) {
            recite_record_play_icon.setImageResource(this.isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
        }
        if (!this.isPlaying) {
            stopAnim1();
        }
    }

    /**
     * Implemented by the host to handle close, retry, playback and the per-star audio cue.
     */
    public interface ResultCallback {
        void evaluationAgain();

        void close();

        void evaluationScoreAnimatorShowing(boolean isShow);

        void playRecord();

        void pauseRecord();
    }
}
