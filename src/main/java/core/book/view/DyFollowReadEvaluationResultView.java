/*
 * Shows the result of a follow-read speech evaluation: an overall star score, accuracy, integrity
 * and fluency percentages, a word list, and buttons to close, retry or replay the recording. A
 * host calls setOralEvaluationStyle, initConfigs and setTrackInfo, then inflate to build the error
 * or result layout, setData to fill it, and show to slide it up; cancel hides it and clears
 * pending work. For results of 60 or more, setData posts a runnable that places star images in a
 * separate DyScoreGroup over the score view. doEvaluationScoreAnimator then lifts each star and
 * flies it to the configured target point, starting the next star after a computed gap. Meanwhile
 * a main-thread handler calls back once per tick, up to five times, 100 ms apart, and the record
 * button toggles playback through the callback while animating a voice icon.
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
import com.jalrorix.greendao.entity.EvaluationInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;

import core.book.adapter.DyEvaluationWordAdapter;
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
 * The constructors leave the view empty; inflate(boolean) adds the children and must run before
 * setData, show or any button is used, because those reach views found by initView.
 */
public class DyFollowReadEvaluationResultView extends ConstraintLayout {

    /**
     * Static nested handler that holds the view through a WeakReference, so queued messages do not
     * keep the view reachable; once the view is collected, the message is dropped and not
     * re-posted.
     */
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<DyFollowReadEvaluationResultView> weakReference;

        public EvaluationResultHandler(DyFollowReadEvaluationResultView refView, Looper mainLooper) {
            super(mainLooper);
            weakReference = new WeakReference<>(refView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DyFollowReadEvaluationResultView followReadEvaluationResultView = weakReference.get();
            switch (msg.what) {
                case MSG_SCORE_AUDIO:
                    // Each pass spends one unit of audioPlayCount and re-posts itself after 100
                    // ms, so with audioPlayCount 3 the callback fires at 0, 100 and 200 ms and
                    // then the loop stops; cancel removes any pending pass.
                    if (followReadEvaluationResultView != null && followReadEvaluationResultView.audioPlayCount > 0) {
                        if (followReadEvaluationResultView.callback != null) {
                            followReadEvaluationResultView.callback.evaluationScoreAnimatorShowing(true);
                        }
                        followReadEvaluationResultView.audioPlayCount--;
                        sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
                    }
                    break;
            }
        }
    }

    private final static int SCORE_COLOR_EXL = 0xFF00D1A4;
    private final static int SCORE_COLOR_FINE = 0xFFFEAF5F;
    private final static int SCORE_COLOR_FAIL = 0xFFFE555C;
    private AnimationDrawable anim1;
    private static final String TAG = "DyFollowReadEvaluationRes";
    private final static int MSG_SCORE_AUDIO = 1;
    private final static String SCORE_UNIT = "分";

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread alongside the view code
     * that sets audioPlayCount.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());
    private final static String FLUENCY_UNIT = "%";
    private View bgView;
    private MaxHeightRecyclerView recyclerView;
    private DyStarScoreView tvEvaluationScore;
    private RecordScoreTextView tvEvaluationIntegrity;
    private RecordScoreTextView tvEvaluationAccuracy;
    private RecordScoreTextView tvEvaluationFluency;
    private TextView tvAgain;
    private TextView tvRecord;
    private Group record_group, descriptionGroup;
    private ImageView recite_record_play_icon, recite_record_voice;
    private ResultCallback callback;

    /**
     * Records which layout inflate chose; it is passed back through close so the host knows
     * whether the error layout was dismissed.
     */
    private boolean mShowError;
    private DyScoreGroup scoreGroup;
    /**
     * Cleared on each setData before being shared with the new adapter as its scoreViews list.
     */
    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    private boolean mIsOralEvaluation;
    private FlexboxLayoutManager flexboxLayoutManager;
    /**
     * Position of the star being launched in scoreGroup; it goes back to 0 when the chain runs
     * past the last child and becomes -1 when the first move ends while it reads 0.
     */
    private int animatorIndex;
    /**
     * Target point that stars fly to, compared against getLocationOnScreen values in
     * doEvaluationScoreAnimator.
     */
    private float targetX;
    private float targetY;
    /**
     * Remaining handler ticks, set to at most 5 by calculateGapDuration.
     */
    private int audioPlayCount;
    /**
     * Play/pause toggle of the record button; updatePlayStatus lets the host overwrite it.
     */
    private boolean isPlaying = false;
    private DyFollowReadTrackInfo trackInfo;
    private int pagerMarginTOp;
    /**
     * Cached per-star delay in ms; 0 means not yet computed, and inflate resets it so a new result
     * recomputes it.
     */
    private long gapDuration;
    /**
     * Armed by setData when the score qualifies and consumed by the runnable, so the stars fly at
     * most once per arming.
     */
    private boolean needShowEnergyAnimation = false;

    /**
     * Host hooks; close receives mShowError, and evaluationScoreAnimatorShowing(true) is called on
     * each handler tick while stars launch.
     */
    public interface ResultCallback {
        void close(boolean isError);

        void evaluationAgain();

        void playRecord();

        void pauseRecord();


        void starAnimation();

        void evaluationScoreAnimatorShowing(boolean isShow);
    }

    public DyFollowReadEvaluationResultView(Context context) {
        this(context, null);
    }

    public DyFollowReadEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyFollowReadEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Looks up children of whichever layout inflate chose; the null checks let a layout omit some
     * of these views, and listeners attach only to views that exist.
     */
    private void initView(View contentView) {
        bgView = contentView.findViewById(R.id.bgView);
        recyclerView = contentView.findViewById(R.id.follow_read_result_recycler);
        tvEvaluationScore = contentView.findViewById(R.id.long_score);
        tvEvaluationIntegrity = contentView.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = contentView.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = contentView.findViewById(R.id.follow_read_tv_fluency);
        descriptionGroup = contentView.findViewById(R.id.description_group);
        ClickReadTabView tvClose = contentView.findViewById(R.id.follow_read_result_ic_close);
        tvAgain = contentView.findViewById(R.id.follow_read_tv_again);
        tvRecord = contentView.findViewById(R.id.long_record);
        record_group = contentView.findViewById(R.id.record_group);
        recite_record_voice = contentView.findViewById(R.id.long_record_voice);
        recite_record_play_icon = contentView.findViewById(R.id.long_record_play_icon);
        // noinspection ConstantConditions
        if (recyclerView != null) {
            // mIsOralEvaluation is read only here, so setOralEvaluationStyle must be called before
            // inflate to take effect.
            if (mIsOralEvaluation) {
                recyclerView.setVisibility(GONE);
            } else {
                recyclerView.setVisibility(VISIBLE);
            }
            int[] ints = Utils.getScreenSize(getContext());
            int height = ints[1];
            // Caps the word list at 300/667 of the screen height, e.g. 600 px on a 1334 px tall
            // screen.
            recyclerView.setMaxHeight((int) (height * 300.0f / 667));
        }

        if (tvClose != null) {
            tvClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    // Acting only while visible keeps a tap during or after hiding from reporting
                    // close again.
                    if (DyFollowReadEvaluationResultView.this
                            .getVisibility() == VISIBLE) {
                        // Hides the view and clears pending star and handler work before the host
                        // is told, then logs a tracking event.
                        DyFollowReadEvaluationResultView.this.cancel();
                        if (callback != null) {
                            callback.close(mShowError);
                        }
                        new TrackEntry("button", "跟读分数弹窗关闭");
                        ThinkingAnalyticsHelper.stop();
                    }

                }
            });
        }
        if (bgView != null) {
            // Tapping the backdrop closes like the close button, but without the click sound or
            // tracking.
            bgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DyFollowReadEvaluationResultView.this.getVisibility() == VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close(mShowError);
                        }
                    }
                }
            });
        }

        if (tvAgain != null) {
            tvAgain.setOnClickListener(v -> {
                if (callback != null) {
                    // Clears the local play flag before the host starts a retry.
                    isPlaying = false;
                    callback.evaluationAgain();
                }
            });
        }

        if (tvRecord != null) {
            // The record button looks disabled when haveFile finds no playable recording; setData
            // and show repeat this check because trackInfo can change after inflate.
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector : R.drawable
                    .bg_follow_again_disable);
            tvRecord.setOnClickListener(v -> {
                // Ignores taps when there is no recording, leaving isPlaying unchanged.
                if (!haveFile()) {
                    return;
                }
                // The flag flips even without a callback; only the icon and animation updates
                // below depend on one.
                isPlaying = !isPlaying;
                if (callback != null) {
                    if (isPlaying) {
                        // Sets the animated voice drawable as the background and starts it;
                        // stopAnim1 later stops it and restores the static icon.
                        recite_record_voice.setBackgroundResource(R.drawable.recite_voice_animation);
                        anim1 = (AnimationDrawable) recite_record_voice.getBackground();
                        anim1.start();
                        callback.playRecord();
                    } else {
                        stopAnim1();
                        callback.pauseRecord();
                    }
                    recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R
                            .drawable.recite_result_play);
                }

            });
        }


    }

    /**
     * In debuggable builds or with SDKController.DEBUG, adds a raw score label at the bottom-start
     * corner one second later; it stays until inflate removes all views.
     */
    private void setDebug(EvalResult res) {
        if (Utils.isDebuggable(getContext()) || SDKController.DEBUG) {
            postDelayed(() -> {
                TextView tvScore = new TextView(getContext());
                tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                tvScore.setText(String.valueOf(res.score));
                tvScore.setBackgroundColor(getResources().getColor(R.color.color_33cc66));
                LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                        .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                addView(tvScore, layoutParams);
            }, 1000);
        }
    }

    /**
     * The error layout gets zeroed scores, so every metric shows as 0 instead of being hidden.
     */
    private void showError() {
        updateRecordScore(0, 0, 0, 0);
    }

    /**
     * A negative value hides its metric with INVISIBLE, which keeps its space, and the description
     * group is GONE if integrity or fluency is negative; e.g. (80, -1, 90, 85) hides integrity and
     * the description but shows fluency 90 and pron 85, all with the percent unit.
     */
    private void updateRecordScore(float totalScore, float integrity, float fluency, float pron) {
        //noinspection ConstantConditions
        if (descriptionGroup != null) {
            if (integrity < 0 || fluency < 0) {
                descriptionGroup.setVisibility(GONE);
            } else {
                descriptionGroup.setVisibility(VISIBLE);
            }
        }
        if (tvEvaluationScore != null) {
            // The total is truncated to int, so 59.9 shows as 59; the star view's getRealScore
            // later decides how many stars fly.
            tvEvaluationScore.setScore((int) totalScore);
        }
        if (fluency < 0) {
            tvEvaluationFluency.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationFluency.setVisibility(VISIBLE);
            tvEvaluationFluency.setRecordScore(fluency, FLUENCY_UNIT, getResources().getString(R.string
                    .record_score_type_fluency));
        }
        if (integrity < 0) {
            tvEvaluationIntegrity.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationIntegrity.setVisibility(View.VISIBLE);
            tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT, getResources().getString(R.string
                    .record_score_type_integrity));
        }

        if (pron < 0) {
            tvEvaluationAccuracy.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationAccuracy.setVisibility(VISIBLE);
            tvEvaluationAccuracy.setRecordScore(pron, FLUENCY_UNIT, getResources().getString(R.string
                    .record_score_type_pron));
        }
    }

    /**
     * Overload that relabels the retry button when needAgainBtn is true and then does the normal
     * fill; nothing here changes the label back.
     */
    public void setData(List<EvaluationInfo.DyWordBean> mShowWords, EvalResult res,
                        boolean needEvalScoreEffect, boolean needAgainBtn) {
        if (needAgainBtn) {
            tvAgain.setText("再次朗读");
        }
        setData(mShowWords, res, needEvalScoreEffect);
    }

    /**
     * Splits a time budget across the stars: with 1 to 4 stars the budget is 100 ms times the
     * count, so each star gets 100 ms, and 5 or more share 500 ms, e.g. 10 stars get 50 ms each.
     * The result is cached until inflate clears it, and audioPlayCount is set to min(5,
     * childCount) only on a call that computes.
     */
    public long calculateGapDuration(int childCount) {
        if (gapDuration > 0) {
            return gapDuration;
        }
        int totalSeconds = 500;

        audioPlayCount = Math.min(5, childCount);
        switch (childCount) {
            case 1:
                totalSeconds = 100;
                break;
            case 2:
                totalSeconds = 200;
                break;
            case 3:
                totalSeconds = 300;
                break;
            case 4:
                totalSeconds = 400;
        }
        gapDuration = totalSeconds / childCount;
        return gapDuration;
    }

    /**
     * Returns early when already GONE, so repeated calls leave the score group and play state
     * untouched.
     */
    public void cancel() {
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
        // Dropping the delayed runnable and all handler messages stops a pending star launch and
        // the callback loop once the view is hidden.
        removeCallbacks(evaluationScoreAnimatorRunnable);
        handler.removeCallbacksAndMessages(null);
        // The DyScoreGroup is only cleared while visible. Stars left in a hidden group still count
        // as children in the next animation.
        if (scoreGroup != null && scoreGroup.getVisibility() == VISIBLE) {
            scoreGroup.removeAllViews();
            scoreGroup.setVisibility(GONE);
        }
        // Resets the play flag, icon and voice animation without notifying the host through
        // pauseRecord.
        updatePlayStatus(false);
    }

    /**
     * Posted 500 ms after setData; places up to three star images in the score group over the
     * score view and schedules the fly-out after the next layout.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            LOG.i(TAG, "开始跟读评分飞出动画");
            animatorIndex = 0;
            // Uses the star view's own score, not the EvalResult: below 34 nothing flies and the
            // flag is cleared; otherwise it runs only if setData armed it.
            if (tvEvaluationScore.getRealScore() < 34) {
                needShowEnergyAnimation = false;
                return;
            } else {
                if (!needShowEnergyAnimation) {
                    return;
                }
            }
            needShowEnergyAnimation = false;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
            }
            int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            int y = location[1];
            int x = location[0];
            // A third of the score view width sets the spacing, so stars sit at x, x + w/3 and x +
            // 2w/3; e.g. w = 300 gives offsets of 0, 100 and 200 px.
            int halfWidth = tvEvaluationScore.getWidth() / 3;
            ImageView imageView = new ImageView(getContext());
            LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
            imageView.setImageResource(R.drawable.img_score_full);
            scoreGroup.addView(imageView);
            // Stars are 30 dp on large screens and 20 dp otherwise.
            int width = Utils.dp2px(getContext(), DensityKt.isLargeScreen(getContext()) ? 30F : 20F);
            int height = Utils.dp2px(getContext(), DensityKt.isLargeScreen(getContext()) ? 30F : 20F);
            // The cast requires DyScoreGroup to give its children MarginLayoutParams; other params
            // would throw ClassCastException.
            MarginLayoutParams layoutParams = ((MarginLayoutParams) imageView.getLayoutParams());
            layoutParams.leftMargin = x;
            // Shifts the window y by pagerMarginTOp into the DyScoreGroup's coordinates.
            layoutParams.topMargin = y - pagerMarginTOp;
            layoutParams.width = width;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);

            // The star count follows the score: one star at 34 or more, two at 60, three at 80.
            if (tvEvaluationScore.getRealScore() >= 60) {
                ImageView imageView2 = new ImageView(getContext());
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
                imageView2.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView2);
                MarginLayoutParams layoutParams2 = ((MarginLayoutParams) imageView2.getLayoutParams());
                layoutParams2.leftMargin = x + halfWidth;
                layoutParams2.topMargin = y - pagerMarginTOp;
                layoutParams2.width = width;
                layoutParams2.height = height;
                imageView2.setLayoutParams(layoutParams2);
            }

            if (tvEvaluationScore.getRealScore() >= 80) {
                ImageView imageView3 = new ImageView(getContext());
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
                imageView3.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView3);
                MarginLayoutParams layoutParams3 = ((MarginLayoutParams) imageView3.getLayoutParams());
                layoutParams3.leftMargin = x + halfWidth * 2;
                layoutParams3.topMargin = y - pagerMarginTOp;
                layoutParams3.width = width;
                layoutParams3.height = height;
                imageView3.setLayoutParams(layoutParams3);
            }

            // New star views have no size or position until they are laid out, so the launch waits
            // for the next global layout, and this one-shot listener then removes itself.
            tvEvaluationScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    // Sent after doEvaluationScoreAnimator so that calculateGapDuration has
                    // already set audioPlayCount when the cache was empty.
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    /**
     * Launches the star at animatorIndex and, through an update listener, recurses for the next
     * one, so stars start in order, spaced by the gap. Each star rises 10 dp while scaling to 1.2
     * over 500 ms, then moves to the target over another 500 ms and is hidden.
     */
    public void doEvaluationScoreAnimator() {
        int childCount = scoreGroup.getChildCount();
        // Past the last star, the index goes back to 0 and the chain stops.
        if (animatorIndex > (childCount - 1)) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != VISIBLE) {
            return;
        }
        if (scoreGroup.getChildCount() == 0) {
            return;
        }
        final long gapDuration = calculateGapDuration(childCount);


        View childAt = scoreGroup.getChildAt(animatorIndex);
        if (childAt == null) {
            return;
        }
        int[] locationOnScreen = new int[2];
        childAt.getLocationOnScreen(locationOnScreen);
        int p1Y = locationOnScreen[1];
        int x = locationOnScreen[0];

        final AnimatorSet animatorApperar = new AnimatorSet();
        final AnimatorSet animatorMove = new AnimatorSet();

        // A negative translationY moves the star up by 10 dp.
        float targetUpY = -Utils.dp2px(getContext(), 10F);
        ObjectAnimator animatorDisApperarUpY = ObjectAnimator.ofFloat(childAt, "translationY", targetUpY);
        ObjectAnimator animator = ObjectAnimator.ofFloat(childAt, "scaleX", 1.2F);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(childAt, "scaleY", 1.2F);
        animatorApperar.setDuration(500);
        animatorApperar.setInterpolator(new LinearInterpolator());
        animatorApperar.play(animatorDisApperarUpY).with(animator).with(animator3);

        animatorApperar.start();

        // Offset from the item's center to the target point
        float moveX = targetX - (x + childAt.getWidth() / 2f);
        // Translation is measured from the layout position, which p1Y records before the rise;
        // e.g. targetX 500, star x 100 and width 60 give moveX = 500 - 130 = 370, and moveY =
        // targetY - height/2 - p1Y, so the star's center lands on the target.
        float moveY = -(p1Y - (targetY - childAt.getHeight() / 2f));

        if (SDKController.DEBUG) {
            LOG.d(TAG, "doEvaluationScoreAnimator moveX : " + moveX + "--" + moveY);
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(childAt, "translationX", moveX);
        ObjectAnimator animatorDisAperarYp = ObjectAnimator.ofFloat(childAt, "translationY", moveY);

        animatorMove.play(animator1).with(animatorDisAperarYp);
        animatorMove.setInterpolator(new LinearInterpolator());
        animatorMove.setDuration(500);
        // The move starts only when the rise ends, so each star takes about 1 s in total.
        animatorApperar.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorMove.start();
            }
        });

        animatorMove.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Stars are hidden, not removed; cancel removes them from the group.
                childAt.setVisibility(View.GONE);
                // With one star, the trigger at 20% moves the index to 1, the recursion resets it
                // to 0, and so this end sees 0 and marks the run done with -1; with three stars,
                // later ends see -1 and skip the log.
                if (animatorIndex == 0) {
                    LOG.i(TAG, "评测得分飞出动画结束");
                    animatorIndex = -1;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });


        // Next-star trigger: once the rise passes gapDuration/500 of its run, e.g. 0.2 for a 100
        // ms gap, the index advances and this method runs for the next child; removing the
        // listener stops one star from triggering more than one successor.
        animatorDisApperarUpY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Start the next item once this one has run for the gap duration
                if (animation.getAnimatedFraction() >= gapDuration / 500f) {
                    animatorIndex++;
                    doEvaluationScoreAnimator();
                    animatorDisApperarUpY.removeAllUpdateListeners();
                }
            }
        });
    }

    public boolean haveFile() {
        // Without track info the record is treated as available
        if (trackInfo == null) {
            return true;
        }
        boolean hasFile = trackInfo.localPath != null && !TextUtils.isEmpty(trackInfo.localPath);
        if (hasFile) {
            if (trackInfo.localPath.startsWith("https") || trackInfo.localPath.startsWith("http")) {
                hasFile = true;
            } else {
                hasFile &= new File(trackInfo.localPath.replace("file:///", "")).exists() && !FileUtil.isFileExpired(new File
                        (trackInfo.localPath.replace("file:///", "")));
            }
        }
        return hasFile;
    }

    /**
     * Replaces all children, including any debug label, with the error or result layout.
     * setOralEvaluationStyle must be called first and setData afterwards, and gapDuration is reset
     * so the next star run recomputes it.
     */
    public void inflate(boolean showError) {
        removeAllViews();
        mShowError = showError;
        int layoutResId = showError ? R.layout.dy_follow_read_evaluation_error : R.layout
                .dy_follow_read_evaluation_result;
        View contentView = View.inflate(getContext(), layoutResId, this);
        initView(contentView);
        if (showError) {
            showError();
        }
        gapDuration = 0;
    }

    /**
     * Must run before a score effect, because the star runnable and animator read the callback,
     * the target point, the score group and its top offset.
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
        if (getParent() != null) {
            // Keep the parent from intercepting touches while this view is shown
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    /**
     * Builds a fresh adapter and a centered, wrapping flexbox layout on each call and fills the
     * metrics. When the effect is requested and the result is 60 or more, it arms the star flag,
     * calls starAnimation and posts the star runnable after 500 ms; it also refreshes the record
     * button.
     */
    public void setData(List<EvaluationInfo.DyWordBean> mShowWords, EvalResult res, boolean needEvalScoreEffect) {
        DyEvaluationWordAdapter adapter = new DyEvaluationWordAdapter(mShowWords);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        scoreViewList.clear();
        adapter.scoreViews = scoreViewList;
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        updateRecordScore(res.score, res.integrity, res.fluency, res.pron);
        if (needEvalScoreEffect) {
            float score = res.score;
            Utils.prepareScoreEffect();
            if (score >= 60) {
                needShowEnergyAnimation = true;
                if (callback != null) {
                    callback.starAnimation();
                }
                // Posting twice before the first run leaves both queued, but the first run
                // consumes the flag, so the second returns early.
                postDelayed(evaluationScoreAnimatorRunnable, 500);
            }
        }
        if (tvRecord != null) {
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector : R.drawable
                    .bg_follow_again_disable);
        }
        setDebug(res);
    }

    public void setOralEvaluationStyle(boolean oralEvaluationStyle) {
        this.mIsOralEvaluation = oralEvaluationStyle;
    }

    public void setTrackInfo(DyFollowReadTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * Starts one view height below its place and animates translationY to 0 over 200 ms; before
     * the first layout getHeight is 0, so the view appears without sliding. needAgainBD sets both
     * the retry button and the record group, using INVISIBLE so their space is kept.
     */
    public void show(boolean needAgainBD) {

        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        tvAgain.setVisibility(needAgainBD ? VISIBLE : INVISIBLE);
        if (record_group != null) {
            record_group.setVisibility(needAgainBD ? VISIBLE : INVISIBLE);
        }

        if (tvRecord != null) {
            tvRecord.setBackgroundResource(haveFile() ? R.drawable.bg_follow_again_selector : R.drawable
                    .bg_follow_again_disable);
        }

        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }

    /**
     * Can run before any playback: it checks anim1 and the voice view for null and restores the
     * static voice drawable whenever that view exists.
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
     * Lets the host sync the toggle; passing false also stops the voice animation, while true only
     * changes the icon.
     */
    public void updatePlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (recite_record_play_icon != null) {
            recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R
                    .drawable.recite_result_play);
        }
        if (!this.isPlaying) {
            stopAnim1();
        }
    }
}
