/*
 * Shows the result panel after a follow-read recording is scored: a ConstraintLayout that inflates
 * either an error layout or a result layout into itself, lists per-word scores in centered
 * wrapping rows, shows the overall, fluency, integrity and pronunciation scores, and forwards
 * button taps to a ResultCallback. Callers set the oral-evaluation style, then call inflate,
 * initConfigs, setData and show; initView reads the style flag during inflate, and the star
 * animation needs the callback, target point and external DyScoreGroup given by initConfigs. When
 * setData gets hasShock and a score of at least 60, it posts a runnable that adds one to three
 * star images over the score view inside the DyScoreGroup overlay. After the next layout, the
 * stars are chained so each one rises, enlarges and then flies to the target point, while a
 * main-looper handler ticks the callback up to once per star every 100 ms. cancel hides the panel
 * and stops pending runnables and handler ticks.
 */
package core.book.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.jalrorix.greendao.entity.ReciteInfo;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.brirafen.lib_tga.bean.TrackEntry;

import core.book.adapter.DyReciteWordAdapter;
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
 * Each inflate call clears all children, so the view fields always point at whichever layout was
 * inflated last, and a field whose id is absent from that layout is set to null by findViewById.
 */
public class DyFollowReadNewEvaluationResultView extends ConstraintLayout {

    private static final String TAG = "DyFollowReadEvaluationRes";
    private static final int SCORE_COLOR_FAIL = 0xFFFE555C;
    private static final int SCORE_COLOR_FINE = 0xFFFEAF5F;
    private static final int SCORE_COLOR_EXL = 0xFF00D1A4;
    private static final String SCORE_UNIT = "分";
    private static final String FLUENCY_UNIT = "%";
    private boolean mIsOralEvaluation;

    /**
     * Runs the score-sound ticks on the main looper. It reaches the panel only through a weak
     * reference, so a queued message does not keep a detached panel alive, and a collected panel
     * makes the message a no-op.
     */
    @SuppressLint("HandlerLeak")
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<DyFollowReadNewEvaluationResultView> weakReference;

        public EvaluationResultHandler(DyFollowReadNewEvaluationResultView view, Looper looper) {
            super(looper);
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DyFollowReadNewEvaluationResultView view = weakReference.get();
            int what = msg.what;
            switch (what) {
                case MSG_SCORE_AUDIO:
                    // Each tick fires evaluationScoreAnimatorShowing(true) once, decrements
                    // audioPlayCount and re-queues itself 100 ms later. A count of 3 gives calls
                    // at about 0, 100 and 200 ms, matching the 100 ms gap between stars; the chain
                    // stops at zero.
                    if (view != null && view.audioPlayCount > 0) {
                        if (view.callback != null) {
                            view.callback.evaluationScoreAnimatorShowing(true);
                        }
                        view.audioPlayCount--;
                        sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
                    }
                    break;

                default:
                    return;
            }
        }
    }

    /**
     * Receives every user action from the panel; each call site checks for null, so with no
     * callback the buttons change only the panel's own state.
     */
    public interface ResultCallback {
        void close(boolean mShowError);
        void playRecord();
        void pauseRecord();
        void evaluationAgain();
        void preEvaluation();
        void nextEvaluation();
        void score();
        /**
         * Called once per score-sound tick by the handler, always with true.
         */
        void evaluationScoreAnimatorShowing(boolean isShowEnergy);
        void starAnimation();

    }

    private ResultCallback callback;

    /**
     * Bound to the main looper so ticks and their callback run on the UI thread; cancel clears all
     * of its messages.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());


    /**
     * Remembers which layout inflate used and is passed back to close, so the host knows whether
     * the error panel was dismissed.
     */
    private boolean mShowError;

    public TextView preEvaluation;
    public TextView nextEvaluation;
    public View evaluationAgainLayout;
    public View evaluationRecordLayout;
    private ImageView evaluationRecord;
    public View evaluationScoreAllLayout;
    private MaxHeightRecyclerView recyclerView;
    private FlexboxLayoutManager flexboxLayoutManager;
    private View bgView;
    private Group descriptionGroup;
    private RecordScoreTextView tvEvaluationIntegrity;
    private RecordScoreTextView tvEvaluationAccuracy;
    private RecordScoreTextView tvEvaluationFluency;
    private DyStarScoreView tvEvaluationScore;

    private Group record_group;

    private DyFollowReadTrackInfo trackInfo;

    private List<ScoreTextView> scoreViewList = new ArrayList<>();

    /** 评分动画执行的坐标 */
    private float targetX, targetY;
    /**
     * Subtracted from the score view's window y to place stars inside scoreGroup; the stars line
     * up with the score view when the overlay's top is this many pixels below the window top.
     */
    private int pagerMarginTOp;
    /**
     * An overlay outside this panel that hosts the flying stars; it is cleared before each new set
     * of stars and on cancel.
     */
    private DyScoreGroup scoreGroup;

    public DyFollowReadNewEvaluationResultView(Context context) {
        this(context, null);
    }

    public DyFollowReadNewEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyFollowReadNewEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * While the panel is visible, the parent is asked not to intercept touches, so it does not
     * take over gestures on the panel; hiding hands interception back. The call also fires when an
     * ancestor's visibility changes, with changedView being that ancestor.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    private AnimationDrawable anim1;

    /**
     * Finds the views of the layout just inflated and wires every button to the callback. It runs
     * from inflate, so mIsOralEvaluation must be set before inflate for the word list's visibility
     * to follow it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(View root) {
        bgView = root.findViewById(R.id.bgView);

        recyclerView = (MaxHeightRecyclerView) root.findViewById(R.id.follow_read_result_recycler);
        tvEvaluationScore = (DyStarScoreView) root.findViewById(R.id.long_score);



        tvEvaluationIntegrity = (RecordScoreTextView) root.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = (RecordScoreTextView) root.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = (RecordScoreTextView) root.findViewById(R.id.follow_read_tv_fluency);

        ClickReadTabView imgClose = (ClickReadTabView) root.findViewById(R.id.follow_read_result_ic_close);

        preEvaluation = root.findViewById(R.id.preEvaluation);
        nextEvaluation = root.findViewById(R.id.nextEvaluation);
        evaluationAgainLayout = root.findViewById(R.id.evaluationAgainLayout);
        evaluationRecordLayout = root.findViewById(R.id.evaluationRecordLayout);
        evaluationRecord = root.findViewById(R.id.evaluationRecord);
        evaluationScoreAllLayout = root.findViewById(R.id.evaluationScoreAllLayout);
        if (recyclerView != null) {
            if (mIsOralEvaluation) {
                recyclerView.setVisibility(GONE);
            } else {
                recyclerView.setVisibility(VISIBLE);
            }
            int[] screen = Utils.getScreenSize(getContext());
            // Caps the word list at 300/667 of the screen height; for example, a 1334 px tall
            // screen gives a 600 px cap.
            recyclerView.setMaxHeight((int) (screen[1] * 300 / 667f));
        }

        if (imgClose != null) {
            imgClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    // Both close paths act only while the panel is visible, so a tap during or
                    // after hiding does not call close twice; cancel runs before close so pending
                    // star work is stopped first.
                    if (getVisibility() == VISIBLE) {
                        DyFollowReadNewEvaluationResultView.this.cancel(); // the view's, not the listener's own cancel()
                        if (callback != null) {
                            callback.close(mShowError);
                        }
                        // 埋点：关闭评分弹窗
                        new TrackEntry("button", "跟读分数弹窗关闭");
                        ThinkingAnalyticsHelper.stop();
                    }
                }
            });
        }

        // Tapping the background closes the panel the same way as the close button, without the
        // click sound or tracking.
        if (bgView != null) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() == VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close(mShowError);
                        }
                    }
                }
            });
        }

        if (preEvaluation != null) {
            preEvaluation.setOnClickListener(v -> {
                if (callback != null) {
                    callback.preEvaluation();;
                }
            });
        }

        if (nextEvaluation != null) {
            nextEvaluation.setOnClickListener(v -> {
                if (callback != null) {
                    callback.nextEvaluation();
                }
            });
        }

        if (evaluationAgainLayout != null) {
            evaluationAgainLayout.setOnClickListener(v -> {
                if (callback != null) {
                    // Retrying drops the local playing flag without touching the icon, so the next
                    // record tap starts playback again.
                    isPlaying = false;
                    callback.evaluationAgain();
                }
            });
        }

        if (evaluationRecordLayout != null) {
            evaluationRecordLayout.setOnClickListener(v -> {
                // Playback toggles only when a track exists with an audio or local path; otherwise
                // taps are ignored.
                if (trackInfo == null) return;
                if (TextUtils.isEmpty(trackInfo.audioPath) && TextUtils.isEmpty(trackInfo.localPath)) return;

                // The flag flips even with no callback, but the icon is updated only together with
                // the play or pause call.
                isPlaying = !isPlaying;

                if (callback != null) {
                    if (isPlaying) {
                        callback.playRecord();
                    } else {
                        callback.pauseRecord();
                    }
                    evaluationRecord.setImageResource(isPlaying ? R.drawable.icon_follow_read_record_play : R.drawable.icon_follow_read_record_pause);
                }
            });
        }

        if (evaluationScoreAllLayout != null) {
            evaluationScoreAllLayout.setOnClickListener(v -> {
                if (callback != null) {
                    callback.score();
                }
            });
        }


    }


    /**
     * When the app is in debug mode or the SDK debug flag is on, adds a label with the raw score
     * at the panel's bottom-start corner one second later. Each call adds another label, and
     * inflate's removeAllViews clears them.
     */
    private void setDebug(EvalResult evalResult){
        if(Utils.isDebugMode(getContext()) || SDKController.DEBUG){
            postDelayed(() -> {
                TextView scoreDebug = new TextView(getContext());
                scoreDebug.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                scoreDebug.setText(String.valueOf(evalResult.score));
                scoreDebug.setBackgroundColor(getResources().getColor(R.color.color_33cc66));
                ConstraintLayout.LayoutParams scoreLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                scoreLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                scoreLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                addView(scoreDebug, scoreLayoutParams);
            }, 1000);
        }
    }


    /**
     * Fills the error layout with zero scores; zero is not negative, so the fluency, integrity and
     * accuracy views are all shown with 0.
     */
    private void showError() {
        updateRecordScore(0, 0, 0, 0);
    }

    /**
     * A negative metric means it is absent: that view becomes INVISIBLE and keeps its space, while
     * values of zero or more are shown with a percent unit and their label. The overall score is
     * truncated to an int for the star view, so 79.9 shows as 79.
     */
    private void updateRecordScore(float score, float integrity, float fluency, float pron) {
        if (descriptionGroup != null) {
            if (integrity < 0 || fluency < 0) {
                descriptionGroup.setVisibility(GONE);
            } else {
                descriptionGroup.setVisibility(VISIBLE);
            }
        }

        if (tvEvaluationScore != null) {
           tvEvaluationScore.setScore((int) score);
        }

        if (fluency < 0) {
            tvEvaluationFluency.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationFluency.setVisibility(View.VISIBLE);
            tvEvaluationFluency.setRecordScore(fluency, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
        }

        if (integrity < 0) {
            tvEvaluationIntegrity.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationIntegrity.setVisibility(View.VISIBLE);
            tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_integrity));
        }

        if (pron < 0) {
            tvEvaluationAccuracy.setVisibility(View.INVISIBLE);
        } else {
            tvEvaluationAccuracy.setVisibility(View.VISIBLE);
            tvEvaluationAccuracy.setRecordScore(pron, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));
        }
    }

    /**
     * 播放分数声音次数
     */
    private int audioPlayCount = 0;
    /**
     * 当前播放的动画索引
     */
    private int animatorIndex = 0;
    /**
     * 相邻两个评分动画的启动间隔
     */
    private long gapDuration;


    /**
     * Builds the stars for the current result and starts their animation; it is posted 500 ms
     * after setData and reads the score view, so it sees the score set there.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {

        @Override
        public void run() {
            LOG.i(TAG, "开始跟读评分飞出动画");
            // Restarts the chain at the first star for this result.
            animatorIndex = 0;
            // Below 34, no star is earned; the flag is still consumed so a later post does
            // nothing.
            if (tvEvaluationScore.getRealScore() < 34) {
                needShowEnergyAnimation = false;
                return;
            }
            // Runs at most once per setData: the flag is set there and cleared here before any
            // star is built.
            if (!needShowEnergyAnimation) return;
            needShowEnergyAnimation = false;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
                // An earlier result's stars stay here, hidden; the chain starts with this result's.
                scoreGroup.removeAllViews();
            }
            // Stars start at the score view's window position, spaced by a third of its width. One
            // star appears at 34 or more, a second at 60 or more and a third at 80 or more, so a
            // score of 85 gives stars at left, left + w/3 and left + 2w/3.
            int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            final int top = location[1];
            final int left = location[0];
            int scoreWidth = tvEvaluationScore.getWidth() / 3;
            ImageView scoreImg = new ImageView(getContext());
            LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + left + "--"+ top);
            int scoreImgId = R.drawable.img_score_full;
            scoreImg.setImageResource(scoreImgId);
            scoreGroup.addView(scoreImg);
            // Stars are 30 dp on large screens and 20 dp otherwise.
            int scoreDesignWidth = Utils.dp2px(getContext(), DensityKt.isLargeScreen(getContext()) ? 30 : 20);
            int scoreDesignHeight = Utils.dp2px(getContext(), DensityKt.isLargeScreen(getContext()) ? 30 : 20);
            ViewGroup.LayoutParams scoreParams = scoreImg.getLayoutParams();
            // addView gave the star scoreGroup's default params; this cast requires them to be
            // margin params, and the margins then serve as the star's absolute position inside the
            // group.
            ViewGroup.MarginLayoutParams scoreMarginLp = (ViewGroup.MarginLayoutParams) scoreParams;
            scoreMarginLp.leftMargin = left;
            scoreMarginLp.topMargin = top - pagerMarginTOp;
            scoreMarginLp.width = scoreDesignWidth;
            scoreMarginLp.height = scoreDesignHeight;
            scoreImg.setLayoutParams(scoreMarginLp);
            if (tvEvaluationScore.getRealScore() >= 60) {
                ImageView scoreImg1 = new ImageView(getContext());
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + left + "--"+ top);
                scoreImg1.setImageResource(scoreImgId);
                scoreGroup.addView(scoreImg1);
                ViewGroup.LayoutParams scoreParams1 = scoreImg1.getLayoutParams();
                ViewGroup.MarginLayoutParams scoreMarginLp1 = (ViewGroup.MarginLayoutParams) scoreParams1;
                scoreMarginLp1.leftMargin = left + scoreWidth;
                scoreMarginLp1.topMargin = top - pagerMarginTOp;
                scoreMarginLp1.width = scoreDesignWidth;
                scoreMarginLp1.height = scoreDesignHeight;
                scoreImg1.setLayoutParams(scoreMarginLp1);
            }
            if (tvEvaluationScore.getRealScore() >= 80) {
                ImageView scoreImg2 = new ImageView(getContext());
                LOG.w(TAG, "evaluationScoreAnimatorRunnable:" + left + "--"+ top);
                scoreImg2.setImageResource(scoreImgId);
                scoreGroup.addView(scoreImg2);
                ViewGroup.LayoutParams scoreParams2 = scoreImg2.getLayoutParams();
                ViewGroup.MarginLayoutParams scoreMarginLp2 = (ViewGroup.MarginLayoutParams) scoreParams2;
                scoreMarginLp2.leftMargin = left + scoreWidth * 2;
                scoreMarginLp2.topMargin = top - pagerMarginTOp;
                scoreMarginLp2.width = scoreDesignWidth;
                scoreMarginLp2.height = scoreDesignHeight;
                scoreImg2.setLayoutParams(scoreMarginLp2);
            }

            // The stars' screen positions are known only after layout, so the chain starts on the
            // next global layout, and the listener removes itself so it runs once.
            // doEvaluationScoreAnimator goes first because it sets audioPlayCount, which the sound
            // tick then reads.
            tvEvaluationScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    doEvaluationScoreAnimator();
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    private static final int MSG_SCORE_AUDIO = 1;

    /**
     * Returns the start gap between neighbouring stars, cached in gapDuration until inflate resets
     * it; only the first computation also sets audioPlayCount to the child count capped at 5. The
     * table gives 100 ms per star up to 500 ms, divided by the count: 100 ms for 1 to 5 stars and
     * 500/count beyond that, so 6 stars give 83 ms.
     */
    public long calculateGapDuration(int childCount){
        if(gapDuration > 0){
            return gapDuration;
        }else{
            audioPlayCount = Math.min(5, childCount);
            long duration = 0;
            switch (childCount){
                case 1:
                    duration = 100;
                    break;
                case 2:
                    duration = 200;
                    break;
                case 3:
                    duration = 300;
                    break;
                case 4:
                    duration = 400;
                    break;
                default:
                    duration = 500;
            }
            gapDuration = duration / childCount;
            return gapDuration;
        }
    }

    /**
     * Animates the star at animatorIndex and, once it is one gap into its rise, advances the index
     * and calls itself for the next star, so the stars overlap instead of waiting for each other.
     * Each star rises 10 dp while growing to 1.2x over 500 ms, then flies to the target over
     * another 500 ms and is hidden.
     */
    public void doEvaluationScoreAnimator() {
        int childCount = scoreGroup.getChildCount();
        // Past the last star, the chain ends and the index goes back to 0.
        if (animatorIndex > childCount -1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != VISIBLE || scoreGroup.getChildCount() == 0) return;
        final long gapDuration = calculateGapDuration(childCount);
        final View view = scoreGroup.getChildAt(animatorIndex);
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        // Screen coordinates are used here because targetX and targetY are compared against them.
        view.getLocationOnScreen(location);
        final int top = location[1];
        final int left = location[0];
        final AnimatorSet animatorSet1 = new AnimatorSet();
        final AnimatorSet animatorSet2 = new AnimatorSet();
        final ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -Utils.dp2px(getContext(), 10));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f);
        animatorSet1.setDuration(500);
        animatorSet1.setInterpolator(new LinearInterpolator());
        animatorSet1.play(translationY).with(scaleX).with(scaleY);
        animatorSet1.start();
        // Translations are absolute, so these values move the star's centre onto the target. For
        // example, left 100, width 20 and targetX 300 give moveX 190, which puts the left edge at
        // 290 and the centre at 300; moveY does the same vertically.
        float moveX = targetX - (left + view.getWidth() / 2f);
        float moveY = -(top - (targetY - view.getHeight() / 2f));
        if(SDKController.DEBUG) {
            LOG.d(TAG, "doEvaluationScoreAnimator moveX : " + moveX + "--" + moveY);
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", moveX);
        ObjectAnimator translationYEnd = ObjectAnimator.ofFloat(view, "translationY", moveY);
        animatorSet2.play(translationX).with(translationYEnd);
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.setDuration(500);
        // The flight starts only after the rise finishes, so the two sets run back to back for
        // each star.
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet2.start();
            }
        });
        animatorSet2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The hidden star stays in scoreGroup until the next run or cancel removes it.
                view.setVisibility(GONE);
                // Once the chain has wrapped the index back to 0, the first flight to finish logs
                // the end and sets the index to -1, so later finishes skip the log.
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

        // The rise's elapsed fraction triggers the next star: with a 100 ms gap, the threshold is
        // 100/500 = 0.2, about 100 ms into the rise. The listener removes itself so each star
        // advances the chain only once.
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() >= gapDuration / 500f) {
                    animatorIndex++;
                    doEvaluationScoreAnimator();
                    translationY.removeAllUpdateListeners();
                }
            }
        });
    }


    /**
     * Hides the panel and stops pending star work: the posted runnable, the handler's sound ticks
     * and any stars in a visible overlay. It returns at once if the panel is already GONE, and it
     * resets the record icon to its paused state.
     */
    public void cancel() {
        if (getVisibility() == GONE) {
            return;
        }

        setVisibility(View.GONE);

        removeCallbacks(evaluationScoreAnimatorRunnable);
        handler.removeCallbacksAndMessages(null);
        if (scoreGroup != null) {
            if (scoreGroup.getVisibility() == View.VISIBLE) {
                scoreGroup.removeAllViews();
                scoreGroup.setVisibility(GONE);
            }
        }
        updatePlayStatus(false);
    }

    /**
     * Must be called before inflate, because initView reads the flag to hide the word list.
     */
    public void setOralEvaluationStyle(boolean isOralEvaluation) {
        mIsOralEvaluation = isOralEvaluation;
    }

    public void setTrackInfo(DyFollowReadTrackInfo info) {
        this.trackInfo = info;
    }

    public boolean haveFile() {
        if (trackInfo == null) {
            return true;
        }
        if (TextUtils.isEmpty(trackInfo.localPath)) {
            return false;
        }
        if (trackInfo.localPath.startsWith("https") || trackInfo.localPath.startsWith("http")) {
            return true;
        }
        File file = new File(trackInfo.localPath.replace("file:///", ""));
        return file.exists() && !FileUtil.isFileExpired(file);
    }

    /**
     * Slides the panel up from one full height below its place over 200 ms; if the panel has not
     * been laid out yet, its height is 0 and it simply appears.
     */
    public void show(boolean showRecord) {
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        if (record_group != null) {
            record_group.setVisibility(showRecord ? VISIBLE : INVISIBLE);
        }
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }

    /**
     * Forwards to the four-argument setData with the same words, result, shock and color flags.
     */
    public void setData(List<EvaluationInfo.DyWordBean> wordBeans, EvalResult evalResult, boolean hasShock, boolean animatorShowing, boolean color){
        setData(wordBeans, evalResult,hasShock, color);
    }

    /**
     * True while the user's recording is playing; it decides which callback the record button
     * sends and which icon it shows.
     */
    private boolean isPlaying = false;

    /**
     * Lets the host sync the record button after playback starts or ends elsewhere.
     */
    public void updatePlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (evaluationRecord != null) {
            evaluationRecord.setImageResource(isPlaying ? R.drawable.icon_follow_read_record_play : R.drawable.icon_follow_read_record_pause);
        }
    }

    /**
     * Set by setData and consumed by the star runnable.
     */
    private boolean needShowEnergyAnimation = false; // 是否显示能量变化动画 默认不显示

    /**
     * Fills the panel for one result: it copies each word and its score into the bean type
     * DyReciteWordAdapter takes, lays the words out in centered wrapping rows and updates the
     * score views. It schedules the star animation when hasShock is set and the score is at least
     * 60.
     */
    public void setData(List<EvaluationInfo.DyWordBean> wordBeans, EvalResult evalResult, boolean hasShock, boolean color) {

        List<ReciteInfo.DyWordBean> list = new ArrayList<>();
        for (EvaluationInfo.DyWordBean wordBean: wordBeans){
            ReciteInfo.DyWordBean dyWordBeans = new ReciteInfo.DyWordBean();
            dyWordBeans.word = wordBean.word;
            dyWordBeans.score = wordBean.score;
            list.add(dyWordBeans);
        }
        // A new adapter and layout manager are set on each call, replacing the previous result's
        // list.
        DyReciteWordAdapter adapter = new DyReciteWordAdapter(list, color);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置项目内容的排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        updateRecordScore(evalResult.score, evalResult.integrity, evalResult.fluency, evalResult.pron);

        // starAnimation fires right away, while the stars themselves appear 500 ms later through
        // the posted runnable.
        if (hasShock) {
            float score = evalResult.score;
            Utils.isSwitchOn();
            if (score >= 60) {
                needShowEnergyAnimation = true;
                if (callback != null) {
                    callback.starAnimation();
                }
                postDelayed(evaluationScoreAnimatorRunnable, 500);
            }
        }

        setDebug(evalResult);
    }


    /**
     * Replaces all children with the error or result layout, then rebinds the view fields and
     * listeners; this also clears debug labels left by earlier results.
     */
    public void inflate(boolean showError) {
        removeAllViews();
        mShowError = showError;
        View view = null;
        if (showError) {
            view = View.inflate(getContext(), R.layout.dy_follow_read_evaluation_error, this);
        } else {
            view = View.inflate(getContext(), R.layout.dy_follow_read_new_evaluation_result, this);
        }
        initView(view);
        if (showError) {
            showError();
        }
        // Resetting the gap makes the next star chain recompute it and set audioPlayCount again.
        gapDuration = 0;
    }

    /**
     * Supplies the callback and the star animation setup: the target point in screen coordinates,
     * the overlay that draws the stars, and the offset between the window top and that overlay.
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY, DyScoreGroup scoreGroup,int pagerMarginTOp) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = pagerMarginTOp;
    }

}
