/*
 * Shows the result of a recitation evaluation: per-word results in a wrapping list, a star score,
 * and integrity, fluency and pronunciation figures, plus buttons to replay the source track and
 * the user's recording. Callers first run initConfigs to supply the callback, fly-in target,
 * overlay group and top offset, then inflate to build the layout and wire listeners, then setData
 * to fill it, and show to slide it in. When the score qualifies, setData schedules a runnable that
 * places score icons in the shared DyScoreGroup and launches them one after another toward the
 * target point. Meanwhile the handler repeatedly notifies the callback. cancel hides the view and
 * drops pending work and overlay icons.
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
import android.util.AttributeSet;
import android.util.Log;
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
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.views.DyScoreGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalrorix.booksdk.EvaluationWordAdapter;

import app.support.Logger2;

/**
 * 背诵评分结果
 */
public class ReciteEvaluationResultView extends ConstraintLayout {
    private static final String FLUENCY_UNIT = "%";
    private static final String SCORE_UNIT = "分";
    private static final String TAG = "FollowReadEvaluationRes";
    private static final int SCORE_COLOR_EXL = -16723548;
    private static final int SCORE_COLOR_FINE = -86177;
    private static final int SCORE_COLOR_FAIL = -109220;
    /**
     * Set from the status bar height in initConfigs and subtracted from the score view's window
     * top when positioning flying icons inside scoreGroup.
     */
    private int pagerMarginTOp;

    /**
     * Host-side actions; evaluationScoreAnimatorShowing(true) is sent once per handler tick during
     * the fly-out.
     */
    public interface ResultCallback {
        void playTrack();

        void playRecord();

        void pauseRecord();

        void close();

        void evaluationScoreAnimatorShowing(boolean isShowing);
    }

    private TextView tvRecord;
    private ImageView recite_record_play_icon;
    private MaxHeightRecyclerView recyclerView;
    private DyScoreGroup scoreGroup;
    private StarScoreView tvEvaluationScore;
    private RecordScoreTextView tvEvaluationIntegrity;
    private RecordScoreTextView tvEvaluationAccuracy;
    private ResultCallback callback;
    /**
     * Set true by setData only when the score qualifies, and cleared by the runnable before any
     * icon is added, so each qualifying setData gives at most one fly-out.
     */
    private boolean needShowEnergyAnimation;
    private float targetX;
    private float targetY;//飞入目标位置
    /**
     * Cleared and handed to each new adapter, so the adapter only sees score views from the
     * current data set.
     */
    private List<ScoreTextView> scoreViewList = new ArrayList<>();
    private static final int MSG_SCORE_AUDIO = 1;
    /**
     * Bound to the main looper so its messages run on the UI thread alongside the animations.
     */
    private EvaluationResultHandler handler = new EvaluationResultHandler(ReciteEvaluationResultView.this, Looper.getMainLooper());
    private ImageView recite_record_nature, recite_record_voice;
    private boolean isPlaying = false;
    private RecordScoreTextView tvEvaluationFluency;
    private Group descriptionGroup;
    /**
     * Cached gap between icon launches; inflate resets it to 0 so the next fly-out recomputes it
     * together with audioPlayCount.
     */
    private long gapDuration;
    /**
     * Remaining MSG_SCORE_AUDIO ticks; filled in by calculateGapDuration and counted down by the
     * handler.
     */
    private int audioPlayCount;
    /**
     * Index of the icon whose launch is due; the runnable resets it to 0, and each launch advances
     * it until it passes the last child.
     */
    private int animatorIndex;
    private AnimationDrawable anim, anim1;

    /**
     * Holds the view weakly so pending messages do not keep a detached view alive. While
     * audioPlayCount is positive, each tick notifies the callback, decrements, and reposts itself
     * 100 ms later. For example, a count of 3 gives callbacks at 0, 100 and 200 ms; the message at
     * 300 ms sees 0 and the chain stops.
     */
    public static class EvaluationResultHandler extends Handler {
        private WeakReference<ReciteEvaluationResultView> weakReference;

        public EvaluationResultHandler(ReciteEvaluationResultView view, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The referent may already be cleared, which the null check below handles by dropping
            // the message.
            ReciteEvaluationResultView view = weakReference.get();
            if (msg.what == MSG_SCORE_AUDIO) {
                if (view != null && view.audioPlayCount > 0) {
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
     * Looks up children of whichever layout inflate chose; findViewById gives null for ids that
     * layout lacks, which is why most wiring is guarded.
     */
    private void initView(View v) {
        recyclerView = (MaxHeightRecyclerView) v.findViewById(R.id.long_recycler);
        tvEvaluationScore = (StarScoreView) v.findViewById(R.id.long_score);
        tvEvaluationIntegrity = (RecordScoreTextView) v.findViewById(R.id.follow_read_tv_integrity);
        tvEvaluationAccuracy = (RecordScoreTextView) v.findViewById(R.id.follow_read_tv_accuracy);
        tvEvaluationFluency = (RecordScoreTextView) v.findViewById(R.id.follow_read_tv_fluency);
        descriptionGroup = (Group) v.findViewById(R.id.description_group);
        recite_record_nature = (ImageView) v.findViewById(R.id.recite_record_nature);
        recite_record_voice = (ImageView) v.findViewById(R.id.long_record_voice);
        ClickReadTabView closeView = (ClickReadTabView) v.findViewById(R.id.follow_read_result_ic_close);
        tvRecord = (TextView) v.findViewById(R.id.long_record);
        recite_record_play_icon = (ImageView) v.findViewById(R.id.long_record_play_icon);
        if (recyclerView != null) {
            // Scales 300 by Utils.getScreenSize(...)[1] / 667 and 250 by getScreenSize(...)[0] / 375. A value of 1334
            // gives a max height of 600.
            recyclerView.setMaxHeight((int) (300f * Utils.getScreenSize(getContext())[1] / 667f));
            recyclerView.setMaxWidth((int) (250f * Utils.getScreenSize(getContext())[0] / 375f));
        }
        if (recite_record_nature != null) {
            recite_record_nature.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the recording animation first so only one voice icon animates, then
                    // starts the frame animation held as the view's background and asks the host
                    // to play the track.
                    if (callback != null) {
                        stopAnim1();
                        recite_record_nature.setBackgroundResource(R.drawable.recite_voice_anim);
                        anim = (AnimationDrawable) recite_record_nature.getBackground();
                        anim.start();
                        callback.playTrack();
                    }
                }
            });
        }
        if (closeView != null) {
            closeView.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick() {
                    super.onClick();
                    // Acts only while visible; cancel runs before close so the pending runnable,
                    // messages and overlay icons are gone before the host reacts.
                    if (getVisibility() == View.VISIBLE) {
                        cancel();
                        if (callback != null) {
                            callback.close();
                        }
                    }
                }
            });
        }
        if (tvRecord != null) {
            tvRecord.setOnClickListener(view -> {
                // The local flag flips first, and the branch below starts or stops the recording
                // animation and playback to match it.
                isPlaying = !isPlaying;
                if (callback != null) {
                    if (isPlaying) {
                        stopAnim();
                        recite_record_voice.setBackgroundResource(R.drawable.recite_voice_animation);
                        anim1 = (AnimationDrawable) recite_record_voice.getBackground();
                        anim1.start();
                        callback.playRecord();
                    } else {
                        stopAnim1();
                        callback.pauseRecord();
                    }
                    recite_record_play_icon.setImageResource(isPlaying ? R.drawable.recite_result_pause : R.drawable.recite_result_play);
                    // Analytics setup is wrapped so any exception is printed rather than escaping
                    // the click handler after playback has already changed.
                    try {
                        HashMap<String, Object> stringObjectHashMap = ThinkingAnalyticsHelper.createProperties();
                        stringObjectHashMap.put("button", "播放分句背诵录音");
                        stringObjectHashMap.put("page", "背诵分句结果弹框");
                        ThinkingAnalyticsHelper.setup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 评测失败
     */
    private void showError() {
        // All zeros pass the non-negative check, so the description group stays visible with every
        // figure at 0.
        updateRecordScore(0, 0, 0, 0);
    }

    /**
     * 更新评分
     */
    private void updateRecordScore(float score, float integrity, float fluency, float pron) {
        if (descriptionGroup != null) {
            // Both integrity and fluency must be non-negative to show the group; a value such as
            // -1 in either hides it.
            if (integrity >= 0 && fluency >= 0) {
                descriptionGroup.setVisibility(VISIBLE);
            } else {
                descriptionGroup.setVisibility(GONE);
            }
        }
        if (tvEvaluationScore != null) {
            // Truncates toward zero, so 87.9 becomes 87 stars-score input.
            int realScore = (int) score;
            tvEvaluationScore.setScore(realScore);
        }
        // All three figures use the percent unit with their own localized label.
        tvEvaluationFluency.setRecordScore(fluency, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
        tvEvaluationIntegrity.setRecordScore(integrity, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_integrity));
        tvEvaluationAccuracy.setRecordScore(pron, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));
    }

    public ReciteEvaluationResultView(Context context) {
        this(context, null);
    }

    public ReciteEvaluationResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteEvaluationResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private FlexboxLayoutManager flexboxLayoutManager;

    /**
     * isActive is ignored; this overload only delegates.
     */
    public void setData(List<WordBean> list, EvalResult result, boolean parentNeedShowEnergyAnimation, boolean isActive) {
        setData(list, result, parentNeedShowEnergyAnimation);
    }

    public void setData(List<WordBean> list, EvalResult result, boolean parentNeedShowEnergyAnimation) {
        // Requires inflate to have run so recyclerView exists, and result must be non-null since
        // its fields are read below.
        EvaluationWordAdapter adapter = new EvaluationWordAdapter(list, result);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // The integer arguments match Flexbox's row direction, wrap and centered justification
        // constants, so words flow left to right, wrap, and are centered per line.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(2);
        scoreViewList.clear();
        adapter.scoreViews = scoreViewList;
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        updateRecordScore(result.score, result.integrity, result.fluency, result.pron);

        // The flag is set and the runnable posted only when the score reaches Utils.getTwoStarScore(). The 500
        // ms delay lets the result layout settle first.
        if (parentNeedShowEnergyAnimation) { //如果评测配置 还需要分数飞入动画, 需要计算下
            if (result.score >= Utils.getTwoStarScore()) {
                needShowEnergyAnimation = true;
                postDelayed(evaluationScoreAnimatorRunnable, 500);
            }
        }
        setDebug(result);
    }

    private void setDebug(EvalResult result) {
    }

    //计算飞出动画间隔, 同时记录需要播放音频的次数
    public long calculateGapDuration(int childCount) {
        if (gapDuration > 0) {
            return gapDuration;
        } else {
            audioPlayCount = Math.min(5, childCount);
            long duration;
            switch (childCount) {
                case 4:
                    duration = 400;
                    break;
                case 3:
                    duration = 300;
                    break;
                case 2:
                    duration = 200;
                    break;
                case 1:
                    duration = 100;
                    break;
                default:
                    //5个及其以上
                    duration = 500;
                    break;
            }
            return gapDuration = duration / childCount;
        }
    }

    /**
     * Does nothing if already GONE; otherwise removes the scheduled runnable, every pending
     * handler message, and any icons left in the overlay group.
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
     * Adds one to three full-score icons at the score view's window position, spaced by a third of
     * its width. For example, a 90 px wide score view gives icons at start, start + 30 and start +
     * 60. Icons are 30 dp on tablets and 20 dp otherwise.
     */
    private final Runnable evaluationScoreAnimatorRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, 3, "开始跟读评分飞出动画");
            animatorIndex = 0;
            // Below 34 no icon flies. At 34 or more one icon flies; a second needs Utils.getTwoStarScore() and a
            // third needs Utils.getThreeStarScore().
            if (tvEvaluationScore.getRealScore() < 34) {
                needShowEnergyAnimation = false;
                return;
            }
            if (!needShowEnergyAnimation) {
                return;
            }
            needShowEnergyAnimation = false;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(View.VISIBLE);
            }
            final int[] location = new int[2];
            tvEvaluationScore.getLocationInWindow(location);
            int top = location[1];
            int start = location[0];
            final int space = tvEvaluationScore.getWidth() / 3;
            ImageView imageView = new ImageView(getContext());
            Logger2.log(TAG, Log.INFO, "evaluationScoreAnimatorRunnable:" + start + "--" + top);
            imageView.setImageResource(R.drawable.img_score_full);
            scoreGroup.addView(imageView);
            int width = Utils.isPad(getContext()) ? Utils.dp2px(getContext(), 30) : Utils.dp2px(getContext(), 20);
            int height = Utils.isPad(getContext()) ? Utils.dp2px(getContext(), 30) : Utils.dp2px(getContext(), 20);
            // Layout params are read after addView, since the parent assigns them on add; the cast
            // relies on scoreGroup supplying margin params.
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = start;
            layoutParams.topMargin = top - pagerMarginTOp;
            layoutParams.width = width;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            if (tvEvaluationScore.getRealScore() >= Utils.getTwoStarScore()) {
                ImageView imageView2 = new ImageView(getContext());
                Logger2.log(TAG, Log.INFO, "evaluationScoreAnimatorRunnable:" + start + "--" + top);
                imageView2.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView2);
                ViewGroup.MarginLayoutParams layoutParams2 = (MarginLayoutParams) imageView2.getLayoutParams();
                layoutParams2.leftMargin = start + space;
                layoutParams2.topMargin = top - pagerMarginTOp;
                layoutParams2.width = width;
                layoutParams2.height = height;
                imageView2.setLayoutParams(layoutParams2);
            }
            if (tvEvaluationScore.getRealScore() >= Utils.getThreeStarScore()) {
                ImageView imageView3 = new ImageView(getContext());
                Logger2.log(TAG, Log.INFO, "evaluationScoreAnimatorRunnable:" + start + "--" + top);
                imageView3.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView3);
                ViewGroup.MarginLayoutParams layoutParams3 = (MarginLayoutParams) imageView3.getLayoutParams();
                layoutParams3.leftMargin = start + space * 2;
                layoutParams3.topMargin = top - pagerMarginTOp;
                layoutParams3.width = width;
                layoutParams3.height = height;
                imageView3.setLayoutParams(layoutParams3);
            }
            // Waits for the next layout pass so the new icons have real positions before
            // animating, and removes itself so it runs once.
            tvEvaluationScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Must precede the message below, because this call sets audioPlayCount
                    // through calculateGapDuration; reversed, the handler would find the count at
                    // 0.
                    doEvaluationScoreAnimator();
                    handler.sendEmptyMessage(MSG_SCORE_AUDIO);
                    tvEvaluationScore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    //执行评测得分飞出动画
    public void doEvaluationScoreAnimator() {
        int childCount = scoreGroup.getChildCount();
        if (animatorIndex > childCount - 1) {
            animatorIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != View.VISIBLE || scoreGroup.getChildCount() == 0) {
            return;
        }
        final long gapDuration = calculateGapDuration(childCount);
        final View imageView = scoreGroup.getChildAt(animatorIndex);
        if (imageView == null) {
            return;
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        int imageTop = location[1];
        int imageLeftStart = location[0];
        AnimatorSet scaleSet = new AnimatorSet();
        final AnimatorSet moveSet = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", -Utils.dp2px(getContext(), 10));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.2f);
        scaleSet.setDuration(500L);
        scaleSet.setInterpolator(new LinearInterpolator());
        scaleSet.play(translationY).with(scaleX).with(scaleY);
        scaleSet.start();

        // Translations are relative to the icon's laid-out position, so the offsets run from the
        // icon to the target. For example, with imageTop 400, height 20 and targetY 100, moveY =
        // -(400 - 90) = -310. Single-value animators start from the current value, so the move
        // begins where the 10 dp rise ended.
        float moveX = targetX - (imageLeftStart + imageView.getWidth() / 2f);
        float moveY = -(imageTop - (targetY - imageView.getHeight() / 2f));
        ObjectAnimator moveX1 = ObjectAnimator.ofFloat(imageView, "translationX", moveX);
        ObjectAnimator moveY1 = ObjectAnimator.ofFloat(imageView, "translationY", moveY);
        moveSet.play(moveX1).with(moveY1);
        moveSet.setInterpolator(new LinearInterpolator());
        moveSet.setDuration(500L);
        scaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                moveSet.start();
            }
        });
        moveSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Arrived icons are only hidden; they stay in scoreGroup until cancel removes
                // them.
                imageView.setVisibility(INVISIBLE);
                // By the first icon's move end the chain has normally reset the index to 0;
                // setting -1 keeps later icons' end callbacks from logging again.
                if (animatorIndex == 0) {
                    Logger2.log(TAG, Log.DEBUG, "评测得分飞出动画结束");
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
                float percent = animation.getAnimatedFraction();
                // Removes itself once triggered, so each icon starts exactly one successor.
                if (percent >= gapDuration / 500f) {
                    animatorIndex++;
                    doEvaluationScoreAnimator();
                    translationY.removeAllUpdateListeners();
                }
            }
        });
    }

    /**
     * Clears previous children so repeated calls do not stack layouts, then inflates the error or
     * result layout and rebinds views.
     */
    public void inflate(boolean isError) {
        removeAllViews();
        View v;
        if (isError) {
            v = inflate(getContext(), R.layout.follow_read_evaluation_error, this);
        } else {
            v = inflate(getContext(), R.layout.recite_evaluation_result, this);
        }
        initView(v);
        if (isError) {
            showError();
        }
        // Forces the next fly-out to recompute the gap and the audio tick count.
        gapDuration = 0;
    }

    /**
     * 设置得分飞出动画需要的参数
     *
     * @param targetX 飞入目标位置x
     * @param targetY 飞入目标位置y
     */
    public void initConfigs(ResultCallback callback, float targetX, float targetY, DyScoreGroup scoreGroup,
                            int StatusBarHeight) {
        this.callback = callback;
        this.targetX = targetX;
        this.targetY = targetY;
        this.scoreGroup = scoreGroup;
        this.pagerMarginTOp = StatusBarHeight;
    }

    public View getTvRecordView() {
        return tvRecord;
    }

    public void show() {
        // Starts one full height below and slides up in 200 ms; before the first layout getHeight
        // is 0, so the view then appears without sliding.
        setTranslationY(getHeight());
        setVisibility(VISIBLE);
        View tvRecord = this.tvRecord;
        if (tvRecord != null) {
            tvRecord.setVisibility(VISIBLE);
        }
        animate().translationY(0f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(200)
                .start();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(visibility == VISIBLE);
        }
    }

    /**
     * Stops the track animation and restores the static icon on the track button.
     */
    public void stopAnim() {
        if (anim != null) {
            anim.stop();
        }
        if (recite_record_nature != null) {
            recite_record_nature.setBackgroundResource(R.drawable.voice3);
        }
    }

    /**
     * Stops the recording animation and restores the static recording icon.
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
     * Lets the host sync the play state, for example when playback ends. Setting false also stops
     * the recording animation, but setting true does not start it.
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
}
