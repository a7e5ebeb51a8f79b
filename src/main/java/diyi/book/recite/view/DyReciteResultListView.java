/*
 * Shows a recitation result panel with a list of per-track results, the averaged score, and an
 * animation in which up to three score icons lift and fly to a target point. Callers first call
 * inflate, then pass the callback, target point, icon container and top margin through
 * initConfigs. They may then set the title mode and the energy flag before calling setData, which
 * posts the icon animation half a second later. The icons animate one after another, each starting
 * when the previous lift passes a gap fraction, while a main-looper handler sends the callback a
 * series of ticks 100 ms apart. cancel hides the panel and removes the pending work and the icons.
 */
package diyi.book.recite.view;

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
import android.view.ViewGroup;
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
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.recite.adapter.DyReciteResultAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorix.booksdk.view.ClickReadTabView;
import diyi.book.views.DyScoreGroup;
import jalrorix.sdk.SDKController;

import app.support.Logger2;

/**
 * Animation state is shared by the posted runnable, the animator callbacks and the handler:
 * animatorIndex, gapDuration and audioPlayCount are each read and written by more than one of
 * them.
 */
public class DyReciteResultListView extends ConstraintLayout {
    private static final String TAG = "ReciteResultListView";

    private static final int MSG_SCORE_AUDIO = 1;

    private static final int SCORE_COLOR_FAIL = 0xfffe555c;
    private static final int SCORE_COLOR_FINE = 0xfffeaf5f;
    private static final int SCORE_COLOR_EXL = 0xff00d1a4;

    private static final String SCORE_UNIT = "分";
    private static final String FLUENCY_UNIT = "%";

    //计算出来的延迟时长
    private long gapDuration;

    /**
     * Number of callback ticks the handler still has to deliver. calculateGapDuration sets it to
     * at most 5, and each MSG_SCORE_AUDIO lowers it by one.
     */
    private int audioPlayCount;


    //控制动画范围
    private int animatorIndex;

    private DyReciteResultAdapter.OnTrackPlayListener onItemClickLitener;

    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    private MaxHeightRecyclerView recyclerView;
    private TextView reciteRitle;
    //是否显示能量值动画
    private boolean needShowEnergyAnimation;
    private View bgView;
    private DyScoreGroup scoreGroup;
    private StarScoreView tvEvaluationScore;

    /**
     * Subtracted from the score view's window y, so each icon's top margin is measured from the
     * icon container and not from the window.
     */
    private int pagerMarginTOp;
    //移动目标坐标
    private float targetX;
    /**
     * The fly-out moves each icon so its centre lands on (targetX, targetY). These values are
     * compared directly with getLocationOnScreen coordinates.
     */
    private float targetY;
    private ResultCallback callback;
    /**
     * Bound to the main looper, so ticks run on the UI thread; cancel clears its queue.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(this, Looper.getMainLooper());

    private DyReciteResultAdapter resultAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ImageView recite_tip;

    private boolean isReciteAllScoreResult;

    public static class EvaluationResultHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the view reachable; once the view is
         * gone, messages do nothing.
         */
        private WeakReference<DyReciteResultListView> weakReference;

        public EvaluationResultHandler(DyReciteResultListView pagerResultListView, Looper mainLooper) {
            super(mainLooper);
            weakReference = new WeakReference<>(pagerResultListView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DyReciteResultListView listView = weakReference.get();
            // While audioPlayCount is positive, each tick notifies the callback and queues itself
            // again 100 ms later. A count of 3 therefore gives ticks at 0, 100 and 200 ms and then
            // stops.
            if (msg.what == MSG_SCORE_AUDIO && listView != null) {
                if (listView.audioPlayCount > 0) {
                    if (listView.callback != null)
                        listView.callback.evaluationScoreAnimatorShowing(true);
                    listView.audioPlayCount--;
                    sendEmptyMessageDelayed(MSG_SCORE_AUDIO, 100);
                }

            }
        }
    }

    /**
     * Posted from setData. It builds one to three full-score icons over the score view and starts
     * the chained fly-out once layout has settled.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3, "背诵能量动画");
            //动画开始

            animatorIndex = 0;
            // A score below 34 shows no icons and also clears the flag, so no run animates again
            // until needEnergyAnimation sets it once more.
            if (tvEvaluationScore.getRealScore() < 34) {
                //34分最低
                needShowEnergyAnimation = false;
                return;
            }

            if (!needShowEnergyAnimation) {
                return;
            }
            //立即是为了不影响下次的判断


            needShowEnergyAnimation = false;


            //显示并开始动画
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            if (scoreGroup != null) {
                scoreGroup.setVisibility(VISIBLE);
            }
            int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            int y = location[1];

            int x = location[0];

            //每个三等分的距离
            int width = tvEvaluationScore.getWidth() / 3;
            // Icons sit at the score view's window position, one third of its width apart. For
            // example, a 300 px wide view at x=50 places icons at x=50, 150 and 250.
            ImageView imageView = new ImageView(getContext());
            Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
            int img_score_full = R.drawable.img_score_full;
            imageView.setImageResource(img_score_full);

            scoreGroup.addView(imageView);


            // Each icon is 30 dp square on tablets and 20 dp otherwise, converted to pixels for
            // both width and height.
            int srcWidth = Utils.isPad(getContext()) ? 30 : 20;
            int dpWidth = Utils.dp2px(getContext(), srcWidth);
            int dpHeight = Utils.dp2px(getContext(), srcWidth);

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            marginLayoutParams.leftMargin = x;
            marginLayoutParams.topMargin = y - pagerMarginTOp;
            marginLayoutParams.width = dpWidth;
            marginLayoutParams.height = dpHeight;

            imageView.setLayoutParams(marginLayoutParams);
            // The second icon appears only at or above the two-star threshold and the third only
            // at or above the three-star threshold, so the icon count follows the star rating.
            if (tvEvaluationScore.getRealScore() >= Utils.getTwoStarScore()) {
                ImageView imageView2 = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + x + "--" + y);
                imageView2.setImageResource(img_score_full);
                scoreGroup.addView(imageView2);


                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) imageView2.getLayoutParams();
                marginLayoutParams2.leftMargin = x + width;
                marginLayoutParams2.topMargin = y - pagerMarginTOp;
                marginLayoutParams2.width = dpWidth;
                marginLayoutParams2.height = dpHeight;

                imageView2.setLayoutParams(marginLayoutParams2);
            }
            if (tvEvaluationScore.getRealScore() >= Utils.getThreeStarScore()) {
                ImageView imageView3 = new ImageView(getContext());
                Logger2.log(TAG, 4, "evaluationScoreAnimatorRunnable:" + x + "--" + y);

                imageView3.setImageResource(img_score_full);
                scoreGroup.addView(imageView3);

                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) imageView3.getLayoutParams();
                marginLayoutParams3.leftMargin = x + width * 2;
                marginLayoutParams3.topMargin = y - pagerMarginTOp;
                marginLayoutParams3.width = dpWidth;
                marginLayoutParams3.height = dpHeight;

                imageView3.setLayoutParams(marginLayoutParams3);
            }

            // Waits for the next layout pass so the new icons have positions before they animate,
            // and the listener removes itself so this runs once. doEvaluationScoreAnimator runs
            // before the handler message because it sets audioPlayCount through
            // calculateGapDuration.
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

    /**
     * Looks up the inflated children and wires the close button, the background and the tip image,
     * each only if it was found.
     */
    private void initView(View view) {
        recyclerView = ((MaxHeightRecyclerView) view.findViewById(R.id.recite_result_rv));
        reciteRitle = view.findViewById(R.id.recite_title);
        bgView = view.findViewById(R.id.bgView);
        tvEvaluationScore = view.findViewById(R.id.recite_tv_score);

        ClickReadTabView btnClose = ((ClickReadTabView) view.findViewById(R.id.recite_result_ic_close));
        recite_tip = view.findViewById(R.id.recite_tip);

        if (recyclerView != null) {
            int[] screen = Utils.getScreenSize(getContext());
            // Caps the list height in proportion to screen height. For example, a 1334 px tall
            // screen gives 1334 * 300 / 667 = 600 px.
            int maxHeight = (int) (screen[1] * 300f / 667f);
            recyclerView.setMaxHeight(maxHeight);

        }
        if (btnClose != null) {
            btnClose.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    // Clicks are ignored while the panel is not visible, here and on the
                    // background, so close is only requested while it is shown.
                    if (getVisibility() != VISIBLE) return;
                    if (callback != null)
                        callback.close();
                }
            });

        }

        if (bgView != null) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() != VISIBLE) return;
                    if (callback != null)
                        callback.close();
                }
            });
        }
        if (recite_tip != null) {
            boolean inPad = Utils.isPad(getContext());
            recite_tip.setImageResource(inPad ? R.drawable.recite_result_tip_pad : R.drawable.recite_result_tip);
            recite_tip.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tip dialog needs an AppCompatActivity on top; with any other top
                            // activity the click does nothing. The dialog is shown with no
                            // dimming.
                            Activity activity = ActivityTracker.getTopActivity();
                            if (activity instanceof AppCompatActivity) {
                                DialogUtil.Action action = new DialogUtil.Action();
                                action.setListener(view -> {

                                });
                                DialogUtil.showReciteTipDialog(
                                        (AppCompatActivity) activity, action).setDimAmount(0);
                            }
                        }
                    });

        }


    }


    public DyReciteResultListView(Context context) {
        this(context, null);
    }


    public DyReciteResultListView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyReciteResultListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //背诵报告界面隐藏清除相关动画的回调
    public void cancel() {
        //已隐藏则不处理
        if (getVisibility() == GONE) return;
        setVisibility(GONE);
        //清除消息
        removeCallbacks(evaluationScoreAnimatorRunnable);
        // Removing the pending runnable and every handler message stops both a scheduled fly-out
        // and any remaining callback ticks.
        handler.removeCallbacksAndMessages(null);

        // Icons are removed only when the container is visible, which the runnable makes it once
        // it proceeds past its checks.
        if (scoreGroup != null && scoreGroup.getVisibility() == VISIBLE) {
            scoreGroup.removeAllViews();
            scoreGroup.setVisibility(GONE);
        }
    }

    //根据音频个数计算出中间的延迟时间
    public long calculateGapDuration(int audioSize) {
        //延迟时间只算一次
        if (gapDuration > 0) {
            // The cached value is returned until inflate resets it to 0, and on that path
            // audioPlayCount is left unchanged.
            return gapDuration;
        }
        // Caps the ticks at 5: three icons give 3 ticks, and seven would give 5.
        this.audioPlayCount = Math.min(5, audioSize);
        //控制在一个范围
        switch (audioSize) {
            case 1:
                gapDuration = 100;
                break;
            case 2: {
                gapDuration = 200;
            }
            break;
            case 3:
                gapDuration = 300;
                break;
            case 4:
                gapDuration = 400;
                break;
            default:
                gapDuration = 500;
        }
        // Dividing the base by the count gives 100 ms for 1 to 5 items (for example 300 / 3 =
        // 100). Beyond five it gives 500 / n, for example 83 ms for 6.
        gapDuration = gapDuration / audioSize;

        return gapDuration;
    }

    //动画效果
    public void doEvaluationScoreAnimator() {
        // Animates the icon at animatorIndex and arranges for the next one to start partway
        // through, so the icons launch in a staggered chain and not all together.
        int childCount = scoreGroup.getChildCount();

        // Past the last icon the chain is over. The index goes back to 0, which the move end
        // listener below takes as the finished state.
        if (animatorIndex > childCount - 1) {
            //动画结束重置动画下标
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() == VISIBLE && scoreGroup.getChildCount() != 0) {

            long gap = calculateGapDuration(childCount);
            final View childAt = scoreGroup.getChildAt(animatorIndex);
            if (childAt == null) return;
            int[] location = new int[2];
            childAt.getLocationOnScreen(location);

            int y = location[1];

            int x = location[0];

            AnimatorSet animatorSet = new AnimatorSet();
            final AnimatorSet set = new AnimatorSet();
            // First phase: over 500 ms, lift by 10 dp while scaling to 1.2 times size.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(childAt, "translationY", -Utils.dp2px(getContext(), 10));
            final ObjectAnimator scaleX = ObjectAnimator.ofFloat(childAt, "scaleX", 1.2f);
            final ObjectAnimator scaleY = ObjectAnimator.ofFloat(childAt, "scaleY", 1.2f);

            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(translationY).with(scaleX).with(scaleY);
            animatorSet.start();
            // Offsets that bring the icon's centre onto the target, taken from its position before
            // the lift. For example, x=100, width 40 and targetX=300 give moveX = 300 - 120 = 180;
            // likewise moveY = targetY - height/2 - y.
            float moveX = targetX - (x + childAt.getWidth() / 2f);
            float moveY = -(y - (targetY - childAt.getHeight() / 2f));
            if (SDKController.DEBUG)
                Logger2.log(TAG, 2, "doEvaluationScoreAnimator moveX : " + moveX + "--" + moveY);

            ObjectAnimator translationX = ObjectAnimator.ofFloat(childAt, "translationX", moveX);
            // The second phase animates translationY to an absolute value, replacing the lift
            // offset, and starts only when the lift has ended.
            final ObjectAnimator translationY1 = ObjectAnimator.ofFloat(childAt, "translationY", moveY);
            set.play(translationX).with(translationY1);
            set.setInterpolator(new LinearInterpolator());
            set.setDuration(500);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    set.start();

                }
            });
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Each icon is hidden on arrival but stays in the container; cancel is what
                    // removes the views.
                    childAt.setVisibility(INVISIBLE);
                    //没有执行更新方法
                    if (animatorIndex == 0) {
                        // The first move to finish after the chain has reset the index to 0 logs
                        // completion and sets the index to -1, so later move ends do not log
                        // again.
                        Logger2.log(TAG, 3, "评测得分飞出动画结束");

                        animatorIndex = -1;
                    }

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });

            translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {


                    // When the lift reaches gap/500 of its run, for example 100 / 500 = 0.2 or 100
                    // ms in, the next icon starts. Removing the listener stops this from firing
                    // again on later frames.
                    if (animation.getAnimatedFraction() >= (gap / 500f)) {
                        animatorIndex++;

                        doEvaluationScoreAnimator();

                        translationY.removeAllUpdateListeners();
                    }
                }
            });

        }


    }

    /**
     * Must run before setData, because it supplies the item listener the adapter is built with. It
     * replaces any earlier content with a fresh layout and resets the cached gap, so the next
     * animation recomputes both the gap and the tick count.
     */
    public void inflate(DyReciteResultAdapter.OnTrackPlayListener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
        removeAllViews();
        View inflate = View.inflate(getContext(), R.layout.dy_recite_result, this);
        initView(inflate);
        gapDuration = 0;

    }


    /**
     * The runnable and the animator read these values, so this must be called before the animation
     * is posted.
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY, DyScoreGroup scoreGroup, int pagerMarginTOp) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = pagerMarginTOp;
    }

    /**
     * Arms the icon animation for the next run. The runnable clears the flag, so each fly-out
     * needs a new call.
     */
    public void needEnergyAnimation(boolean needShowEnergyAnimation) {
        this.needShowEnergyAnimation = needShowEnergyAnimation;

    }

    /**
     * Marks every track in the adapter as not playing and redraws the list; it does nothing before
     * setData has built an adapter.
     */
    public void notifyPlayerStatus() {
        if (resultAdapter != null) {
            for (DyReciteTrackInfo trackInfo : resultAdapter.tracks) {
                trackInfo.isPlaying = false;
            }

            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While the panel is visible the parent is asked not to intercept touch events, keeping them
     * in this panel; when it is hidden the parent may intercept again.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getParent() != null) {
            //显示时禁止父布局拦截事件
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    /**
     * Builds a new adapter and layout manager on every call. The title depends on
     * setReciteAllScoreResult having been called beforehand.
     */
    public void setData(CopyOnWriteArrayList<DyReciteTrackInfo> data, boolean cancel) {

        resultAdapter = new DyReciteResultAdapter(data, onItemClickLitener);
        linearLayoutManager = new LinearLayoutManager(getContext());

        scoreViewList.clear();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(resultAdapter);


        if (isReciteAllScoreResult) {
            reciteRitle.setText("背诵成绩");
        } else {
            reciteRitle.setText("本次背诵结果");
        }
        int score = 0;
        for (DyReciteTrackInfo info : data) {
            score += info.score;
        }
        // The shown score is the integer mean, truncated: 90, 85 and 81 give 256 / 3 = 85.
        tvEvaluationScore.setScore(score / data.size());


        // When cancel is true the list and score are shown but no icon animation is scheduled;
        // otherwise it starts 500 ms later.
        if (!cancel)
            postDelayed(evaluationScoreAnimatorRunnable, 500);

    }

    public void setReciteAllScoreResult(boolean reciteAllScoreResult) {
        isReciteAllScoreResult = reciteAllScoreResult;

    }

    /**
     * Starts one full height below its resting place and slides up to it over 200 ms. Before the
     * first layout getHeight is 0, so the panel then appears in place.
     */
    public void show() {
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(200).start();
    }

    /**
     * Implemented by the host. close comes from the close button and the background, and
     * evaluationScoreAnimatorShowing(true) comes once per handler tick.
     */
    public interface ResultCallback {
        //关闭
        void close();

        //显示评测分数飞出动画回调
        void evaluationScoreAnimatorShowing(boolean start);

        void evaluationClockIn();

        void evaluationStudyTopic();

    }


}
