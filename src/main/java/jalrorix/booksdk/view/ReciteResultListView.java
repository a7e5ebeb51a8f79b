/*
 * Shows a recitation result panel: a list of scored tracks, their average as a star score, and
 * close, share and tip controls. After a delay, one to three score icons fly from the star score
 * to a target point. A host calls inflate, then initConfigs and setData, then show. setData posts
 * evaluationScoreAnimatorRunnable, which adds icons to the shared ScoreGroup and, after the next
 * layout pass, starts doEvaluationScoreAnimator and the audio loop in EvaluationResultHandler.
 * calculateGapDuration sets both the launch stagger and audioPlayCount, which the handler counts
 * down, and cancel hides the panel and drops pending work.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.common.dialog.DialogUtil;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.util.Utils;

import diyi.book.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorix.booksdk.ReciteResultAdapter;
import jalrorix.booksdk.bean.ReciteTrackInfo;

import app.support.Logger2;

public class ReciteResultListView extends ConstraintLayout {
    private static final String TAG = "ReciteResultListView";
    /**
     * Message id for the score audio tick; each handled tick calls
     * evaluationScoreAnimatorShowing(true) and schedules the next one 100 ms later.
     */
    private static final int MSG_SCORE_AUDIO = 1;
    private static final String SCORE_UNIT = "分";
    private static final String FLUENCY_UNIT = "%";
    private static final int SCORE_COLOR_EXL = 0xFF00D1A4;
    private static final int SCORE_COLOR_FINE = 0xFFFEAF5F;
    private static final int SCORE_COLOR_FAIL = 0xFFFE555C;

    /**
     * Screen coordinates of the point the icons fly to; doEvaluationScoreAnimator mixes them with
     * getLocationOnScreen results, so they must be in screen space too.
     */
    private float targetX = 0;
    private float targetY = 0;
    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    /**
     * Child index in scoreGroup of the icon being launched; reset to 0 when the chain runs past
     * the last icon, and set to -1 when the first flight then ends.
     */
    private int animatorIndex;
    /**
     * Every run of evaluationScoreAnimatorRunnable leaves this false, so one
     * needEnergyAnimation(true) allows at most one icon animation.
     */
    private boolean needShowEnergyAnimation;
    /**
     * Remaining audio ticks, set by calculateGapDuration to min(5, icon count) and decremented by
     * the handler.
     */
    private int audioPlayCount;
    /**
     * Cached gap in ms between icon launches; 0 means not yet computed, and inflate resets it.
     */
    private long gapDuration;

    public interface ResultCallback {
        void close();
        void closeShare();
        void evaluationShare();
        void evaluationScoreAnimatorShowing(boolean scoreAnimatorShowing);
    }

    private View bgView;
    private StarScoreView tvEvaluationScore;
    private TextView tvShare;
    private ImageView recite_tip;
    private MaxHeightRecyclerView recyclerView;
    private ReciteResultAdapter resultAdapter;
    /**
     * Bound to the main looper so audio ticks run on the UI thread, alongside the animations.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());
    private ResultCallback callback;
    private ScoreGroup scoreGroup;
    private ReciteResultAdapter.ReciteResultCallback onItemClickLitener;
    /**
     * Subtracted from the score view's window Y to turn it into an icon top margin inside
     * scoreGroup.
     */
    private int pagerMarginTOp;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Holds the panel only weakly, so a pending delayed message does not keep a detached panel
     * alive; a cleared reference ends the loop.
     */
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<ReciteResultListView> weakReference;

        public EvaluationResultHandler(ReciteResultListView v, Looper loop) {
            super(loop);
            weakReference = new WeakReference<>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReciteResultListView v = weakReference.get();
            // The loop stops when audioPlayCount reaches 0, so it fires the callback once per
            // remaining count; 3 icons give 3 callbacks 100 ms apart.
            if (msg.what == MSG_SCORE_AUDIO && v != null && v.audioPlayCount > 0) {
                if (v.callback != null) {
                    v.callback.evaluationScoreAnimatorShowing(true);
                }
                v.audioPlayCount --;
                sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
            }
        }
    }

    public ReciteResultListView(Context context) {
        this(context, null);
    }

    public ReciteResultListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteResultListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up the children of the freshly inflated layout; each one is null-checked here, so a
     * layout without one of these ids just skips that wiring.
     */
    private void initView(View v) {
        recyclerView = v.findViewById(R.id.recite_result_rv);
        bgView = v.findViewById(R.id.bgView);
        tvEvaluationScore = v.findViewById(R.id.recite_tv_score);
        ClickReadTabView ivClose = v.findViewById(R.id.recite_result_ic_close);
        tvShare = v.findViewById(R.id.recite_result_share);
        recite_tip = v.findViewById(R.id.recite_tip);
        
        if (recyclerView != null) {
            int[] windowSize = Utils.getScreenSize(getContext());
            // Caps the list at 300/667 of the second value from Utils.getScreenSize; if that value
            // is 1334, the cap is 600 px.
            recyclerView.setMaxHeight((int) (windowSize[1] * 300f / 667f));
        }
        if (ivClose != null) {
            ivClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    // Close and background taps act only while the panel is visible and a result
                    // callback has been set.
                    if (getVisibility() == VISIBLE && callback != null) {
                        callback.closeShare();
                    }
                }
            });
        }
        if (bgView != null) {
            bgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() == VISIBLE && callback != null) {
                        callback.close();
                    }
                }
            });
        }
        if (tvShare != null) {
            tvShare.setOnClickListener(v1 -> {
                if (callback != null) {
                    callback.evaluationShare();
                }
            });
        }
        if (recite_tip != null) {
            recite_tip.setImageResource(Utils.isPad(getContext()) ? R.drawable.recite_result_tip_pad : R.drawable.recite_result_tip);
            recite_tip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    // Opens the tip dialog on whichever activity is on top, and only if it is an
                    // AppCompatActivity; the action listener does nothing and the dim is removed.
                    Activity activity = ActivityTracker.getTopActivity();
                    if (activity instanceof AppCompatActivity) {
                        DialogUtil.Action action = new DialogUtil.Action();
                        action.listener = (v1) -> {};
                        DialogUtil.showReciteTipDialog((AppCompatActivity) activity, action).setDimAmount(0);
                    }
                }
            });
        }
    }

    /**
     *  评测分数音量递增时间间隔算法
     */
    public long calculateGapDuration(int totalStep) {
        // Computes only once per inflate. The total span is 100 ms per step, capped at 500 ms,
        // split evenly over the steps, so 1 to 5 steps give 100 ms and 10 steps give 50 ms. The
        // early return skips the audioPlayCount update, so only the computing call sets it.
        // totalStep must be nonzero, since it is the divisor; the caller checks the child count
        // first.
        if (gapDuration > 0) {
            return gapDuration;
        }
        audioPlayCount = Math.min(5, totalStep);
        long tempDuration;
        switch (totalStep) {
            case 1:
                tempDuration = 100L;
                break;
            case 2:
                tempDuration = 200L;
                break;
            case 3:
                tempDuration = 300L;
                break;
            case 4:
                tempDuration = 400L;
                break;
            default:
                tempDuration = 500L;
        }
        gapDuration = tempDuration / totalStep;
        return gapDuration;
    }

    /**
     * Does nothing if already GONE; otherwise hides the panel, drops the delayed icon runnable and
     * any audio ticks, and empties the shared scoreGroup.
     */
    public void cancel() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            removeCallbacks(evaluationScoreAnimatorRunnable);
            handler.removeCallbacksAndMessages(null);
            if (scoreGroup != null && scoreGroup.getVisibility() == VISIBLE) {
                scoreGroup.removeAllViews();
                scoreGroup.setVisibility(GONE);
            }
        }
    }

    /**
     *  背诵得分领取动画
     */
    public void doEvaluationScoreAnimator() {
        // Launches the icon at animatorIndex and, partway through its rise, calls itself for the
        // next index; running past the last child resets the index to 0 and ends the chain.
        int tChildCount = scoreGroup.getChildCount();
        if (animatorIndex > tChildCount - 1) {
            animatorIndex = 0;
            return;
        }

        if (scoreGroup.getVisibility() == VISIBLE && scoreGroup.getChildCount() != 0) {
            // The first call computes the gap from the child count, and this also sets
            // audioPlayCount before the handler's first tick.
            long duration = calculateGapDuration(tChildCount);
            View currentAnimatorView = scoreGroup.getChildAt(animatorIndex);
            if (currentAnimatorView == null) {
                return;
            }
            int[] location = new int[2];
            // The start position is read before this run applies any translation, and the fly-off
            // translations below are measured from it.
            currentAnimatorView.getLocationOnScreen(location);
            int startY = location[1];
            int startX = location[0];
            AnimatorSet textAnimatorSet = new AnimatorSet();
            AnimatorSet moveAnimatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(currentAnimatorView, "translationY", -Utils.dp2px(getContext(), 10f));
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(currentAnimatorView, "scaleX", 1.2f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(currentAnimatorView, "scaleY", 1.2f);
            textAnimatorSet.setDuration(500);
            textAnimatorSet.setInterpolator(new LinearInterpolator());
            textAnimatorSet.play(animator).with(scaleX).with(scaleY);
            textAnimatorSet.start();

            // Translations that put the icon's centre on (targetX, targetY). For example, startX
            // 100, width 40 and targetX 300 give endX 180, so the left edge ends at 280 and the
            // centre at 300; endY works the same way, as targetY minus half the height minus
            // startY.
            float endX = (targetX - (startX + currentAnimatorView.getWidth() / 2f));
            float endY = -(startY - (targetY - currentAnimatorView.getHeight() / 2f));

            ObjectAnimator setTranslationX = ObjectAnimator.ofFloat(currentAnimatorView, "translationX", endX);
            ObjectAnimator setTranslationY = ObjectAnimator.ofFloat(currentAnimatorView, "translationY", endY);
            moveAnimatorSet.play(setTranslationX).with(setTranslationY);
            moveAnimatorSet.setInterpolator(new LinearInterpolator());
            moveAnimatorSet.setDuration(500);

            // The fly-off starts only after the 500 ms rise and scale finish; its single-value
            // translationY animator then begins from the risen position.
            textAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    moveAnimatorSet.start();
                }
            });

            moveAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hides the icon once it reaches the target.
                    currentAnimatorView.setVisibility(INVISIBLE);
                    // Once the chain has wrapped to 0, the first flight to end marks completion
                    // with -1.
                    if (animatorIndex == 0) {
                        Logger2.log(TAG, 3, "评测得分飞出动画结束");
                        animatorIndex = -1;
                    }
                }
            });

            animator.addUpdateListener((ValueAnimator valueAnimator) -> {
                // With a linear interpolator the fraction tracks elapsed time, so duration/500 is
                // the point where the next icon starts. For 3 icons the gap is 100 ms and the
                // threshold 0.2, so icons launch 100 ms apart. Removing the listeners makes the
                // recursion happen once per icon.
                if (valueAnimator.getAnimatedFraction() >= duration / 500f) {
                    animatorIndex ++;
                    doEvaluationScoreAnimator();
                    animator.removeAllUpdateListeners();
                }
            });
        }
    }

    /**
     * Replaces all children with a fresh layout and rewires it. The adapter callback is stored
     * here because setData passes it to each new adapter. Resetting gapDuration makes the next
     * animation recompute the gap and the audio count.
     */
    public void inflate(ReciteResultAdapter.ReciteResultCallback callback) {
        onItemClickLitener = callback;
        removeAllViews();
        View v = inflate(getContext(), R.layout.recite_result, this);
        initView(v);
        gapDuration = 0;
    }

    /**
     * Needed before the icon animation runs: it supplies the result callback, the screen-space
     * target, the shared ScoreGroup that receives the icons, and the offset used to position them.
     */
    public void initConfigs(ResultCallback callback,float targetX, float targetY, ScoreGroup scoreGroup, int pagerMarginTOp) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = pagerMarginTOp;
    }

    public void needEnergyAnimation(boolean needShowEnergyAnimation) {
        this.needShowEnergyAnimation = needShowEnergyAnimation;
    }

    /**
     * Marks every track as not playing and redraws the list; does nothing before setData has
     * created an adapter.
     */
    public void notifyPlayerStatus() {
        if (resultAdapter != null) {
            for (ReciteTrackInfo trackInfo : resultAdapter.trackInfos) {
                trackInfo.isPlaying = false;
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // While visible, asks the parent not to intercept touches so gestures reach this panel;
        // hiding releases that.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    /**
     *  背诵评测结果
     * @param speechTrackList 跟读轨迹
     */
    public void setData(CopyOnWriteArrayList<ReciteTrackInfo> speechTrackList, boolean immediately) {
        // Each call builds a new adapter, using the callback stored by inflate.
        resultAdapter = new ReciteResultAdapter(speechTrackList, onItemClickLitener);

        linearLayoutManager = new LinearLayoutManager(getContext());
        scoreViewList.clear();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(resultAdapter);
        
        int totalScore = 0;
        for (ReciteTrackInfo info : speechTrackList) {
            totalScore += info.score;
        }
        // The average is truncated by integer division, so scores 80 and 91 give 85. The list must
        // hold at least one track, since its size is the divisor.
        tvEvaluationScore.setScore(totalScore / speechTrackList.size());
        // With immediately false, the icon animation is scheduled 500 ms later; with true, the
        // score shows without it.
        if (!immediately) {
            postDelayed(evaluationScoreAnimatorRunnable, 500);
        }
    }

    /**
     * Decides how many icons to show from the real score, places them over the star score inside
     * scoreGroup, then waits for a layout pass before flying them.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3,"背诵能量动画");
            animatorIndex = 0;
            int realScore = tvEvaluationScore.getRealScore();
            // Scores below 34 get no icons and clear the flag; otherwise the flag must be set, and
            // it is cleared so the animation plays only once.
            if (realScore < 34) {
                needShowEnergyAnimation = false;
                return;
            }
            if (!needShowEnergyAnimation) {
                return;
            }
            needShowEnergyAnimation = false;

            linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
            }

            int[] locs = new int[2];
            tvEvaluationScore.getLocationInWindow(locs);
            int startY = locs[1];
            int startX = locs[0];
            // Icons are placed a third of the score view's width apart, so a 150 px wide view puts
            // them at startX, +50 and +100.
            int space = tvEvaluationScore.getWidth() / 3;

            int resId = R.drawable.img_score_full;
            ImageView firstScoreIcon = new ImageView(getContext());

            Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
            firstScoreIcon.setImageResource(resId);
            scoreGroup.addView(firstScoreIcon);

            int scoreIconWidth = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30f : 20f);
            int scoreIconHeightt = Utils.dp2px(getContext(), Utils.isPad(getContext()) ? 30f : 20f);
            // The cast relies on scoreGroup giving its children margin layout params; subtracting
            // pagerMarginTOp from the window Y gives the top margin inside scoreGroup.
            MarginLayoutParams params1 = (MarginLayoutParams) firstScoreIcon.getLayoutParams();
            params1.leftMargin = startX;
            params1.topMargin = startY - pagerMarginTOp;
            params1.width = scoreIconWidth;
            params1.height = scoreIconHeightt;
            firstScoreIcon.setLayoutParams(params1);

            // A second icon is added only at or above the two-star score.
            if (tvEvaluationScore.getRealScore() >= Utils.getTwoStarScore()) {
                ImageView firstScoreIc = new ImageView(getContext());

                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
                firstScoreIc.setImageResource(resId);
                scoreGroup.addView(firstScoreIc);

                MarginLayoutParams paramsIc1 = (MarginLayoutParams) firstScoreIc.getLayoutParams();
                paramsIc1.leftMargin = startX + space;
                paramsIc1.topMargin = startY - pagerMarginTOp;
                paramsIc1.width = scoreIconWidth;
                paramsIc1.height = scoreIconHeightt;
                firstScoreIc.setLayoutParams(paramsIc1);
            }

            // A third icon is added only at or above the three-star score.
            if (tvEvaluationScore.getRealScore() >= Utils.getThreeStarScore()) {
                ImageView firstScoreIc2 = new ImageView(getContext());

                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + startX + "--" + startY);
                firstScoreIc2.setImageResource(resId);
                scoreGroup.addView(firstScoreIc2);

                MarginLayoutParams paramsIc2 = (MarginLayoutParams) firstScoreIc2.getLayoutParams();
                paramsIc2.leftMargin = startX + space * 2;
                paramsIc2.topMargin = startY - pagerMarginTOp;
                paramsIc2.width = scoreIconWidth;
                paramsIc2.height = scoreIconHeightt;
                firstScoreIc2.setLayoutParams(paramsIc2);
            }

            // Waits for the next layout so the new icons have real positions before
            // doEvaluationScoreAnimator reads them. That call comes first so audioPlayCount is set
            // before the handler's first tick, and the listener removes itself so it fires only
            // once.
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

    public void show() {
        // Starts one full height below and slides up over 200 ms; before the first layout the
        // height is 0, so no slide is seen.
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }
}
