/*
 * Plays the recite-success sequence. When the intro animation ends, showDigitalScore slides in the
 * score panel and plays an emblem animation. When that animation ends, a burst plays and
 * scoreAnimRunnable is posted 500 ms later. The runnable adds one to three star images over the
 * star score view. After the next layout, animateEvaluationScore raises each star and flies it to
 * the energy area, staggered, while the handler reports to the callback every 100 ms. The
 * constructor sets only context, container and callback, so rootView, transitionContainer,
 * clickReadController, scoreText and the views used must be assigned before the sequence starts.
 */
package app.book.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.brirafen.tools.utils.CommonLogger;
import com.jalrorix.util.Utils;
import com.transitionseverywhere.extra.Scale;

import core.book.view.DyStarScoreView;

import diyi.book.R;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.views.DyScoreGroup;

import app.support.Logger2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReciteScoreAnimator {
    public Context context;
    public View rootView;
    public ViewGroup container;
    public DyBaseClickReadController clickReadController;
    public LottieAnimationView introAnimView;
    public LottieAnimationView burstAnimView;
    public ViewGroup transitionContainer;
    public Disposable timerDisposable;
    /**
     * Bound to the main looper, so its messages and the runnables posted to it run on the UI
     * thread, where every view here is touched.
     */
    public ReciteScoreHandler handler = new ReciteScoreHandler(this, Looper.getMainLooper());
    public DyScoreGroup scoreGroup;
    public DyStarScoreView starScoreView;
    public LottieAnimationView starBoomAnimView;
    public ScoreAnimCallback callback;
    /**
     * After the flight finishes, this holds -1, set by the landing listener in
     * animateEvaluationScore. Each run of scoreAnimRunnable resets it to 0.
     */
    public int scoreIndex;   //当前开始飞出的星星下标
    /**
     * Also acts as a threshold: the next star starts once the current star's 500 ms rise reaches
     * scoreDelay / 500 of its length.
     */
    public long scoreDelay;   //下一个星星开始动画前的间隔时间
    /**
     * Set to at most five, then counted down by the handler with one callback per 100 ms tick.
     */
    public int pendingScoreShows;    //需要执行的动画次数

    public int energyCount;
    public String scoreText;
    public String successText;
    /**
     * playNextStarBoom consumes this list from the front and removes each entry it plays, so the
     * list must be mutable and is empty after a full run.
     */
    public List<PagesDTO.TrackInfoBean> trackInfos;

    public ReciteScoreAnimator(Context context, ViewGroup container, ScoreAnimCallback callback) {
        this.context = context;
        this.container = container;
        this.callback = callback;
    }

    public static final class ReciteScoreHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the animator alive; once the animator
         * is collected, messages are ignored.
         */
        private WeakReference<ReciteScoreAnimator> activityRef;

        public ReciteScoreHandler(ReciteScoreAnimator host, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReciteScoreAnimator activity = activityRef.get();
            // Message 1 is a self-rescheduling tick. With pendingScoreShows = 3, the callback
            // fires at 0, 100 and 200 ms, and the tick at 300 ms finds 0 and stops.
            if (msg.what == 1 && activity != null) {
                if (activity.pendingScoreShows > 0) {
                    if (activity.callback != null) {
                        activity.callback.evaluationScoreAnimatorShowing(true);
                    }
                    --activity.pendingScoreShows;
                    sendEmptyMessageDelayed(1, 100);
                }
            }
        }
    }

    /**
     * Sets the top margin of the topSpace view inside rootView. topSpace's parent must be a
     * ConstraintLayout for the cast to hold, and rootView must be non-null when this runs.
     */
    public static final class TopSpaceMarginRunnable implements Runnable {
        private final ReciteScoreAnimator animator;
        private final int topMargin;

        public TopSpaceMarginRunnable(ReciteScoreAnimator animator, int topMargin) {
            this.animator = animator;
            this.topMargin = topMargin;
        }

        @Override
        public void run() {
            View topSpace = animator.rootView.findViewById(R.id.topSpace);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topSpace.getLayoutParams();
            layoutParams.topMargin = topMargin;
            topSpace.setLayoutParams(layoutParams);
        }
    }

    /**
     * Centres a view over a track: globalRect gives the origin of the track area, and trackRect
     * gives the track's offset and size within it. Example: globalRect.left 100, trackRect.left
     * 20, track width 80 and view width 40 give dx 20 and leftMargin 140. The view must already be
     * measured, because a zero width puts its left edge at the track centre.
     */
    public static void positionOverTrack(PagesDTO.TrackInfoBean trackInfo, View view) {
        RectF trackLoc = new RectF(trackInfo.globalRect);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float dx = (trackInfo.trackRect.width() - view.getWidth()) / 2f;
        float dy = (trackInfo.trackRect.height() - view.getHeight()) / 2f;
        layoutParams.leftMargin = (int) (trackLoc.left + dx + trackInfo.trackRect.left);
        layoutParams.topMargin = (int) (trackLoc.top + dy + trackInfo.trackRect.top);
        view.requestLayout();
    }

    /**
     * Attached to the intro animation; when it ends, the intro view is hidden and the score panel
     * is built and shown.
     */
    public static class ReciteSuccessAnimListener extends AnimatorListenerAdapter {

        private final ReciteScoreAnimator animator;
        private final DyBaseClickReadController controller;

        public ReciteSuccessAnimListener(ReciteScoreAnimator animator, DyBaseClickReadController controller) {
            this.animator = animator;
            this.controller = controller;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animator.introAnimView.setVisibility(View.GONE);
            showDigitalScore(animator);
        }

    }

    /**
     * Attached to the first emblem animation in showDigitalScore; the end of that animation starts
     * the star-flight stage.
     */
    public static class ReciteSuccessEndListener extends AnimatorListenerAdapter {

        private final ReciteScoreAnimator animator;

        public ReciteSuccessEndListener(ReciteScoreAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animator.burstAnimView.setVisibility(View.VISIBLE);
            animator.burstAnimView.playAnimation();
            //播放结束准备执行评分动画
            CommonLogger.INSTANCE.functionEnter("背诵 准备执行动画");
            // The 500 ms delay lets the burst start before the stars appear. If the panel is
            // closed first, onCloseClick removes this callback.
            animator.handler.postDelayed(animator.scoreAnimRunnable, 500);
            //两秒后释放计时订阅
            animator.timerDisposable = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The timer emits once, two seconds later, on the main thread. By then
                            // subscribe has returned and its disposable is stored, so the field is
                            // non-null here and the subscription disposes itself.
                            if (animator.timerDisposable != null) {
                                animator.timerDisposable.dispose();
                            }
                        }
                    });
        }

    }

    /**
     * Reads the panel views from rootView, sets up both emblem animations and reveals the panel
     * with transitions. scoreText must hold a decimal integer, or Integer.parseInt throws
     * NumberFormatException before anything becomes visible.
     */
    public static void showDigitalScore(ReciteScoreAnimator animator) {
        CommonLogger.INSTANCE.functionEnter("背诵 showDigitalScoreAnimator");
        animator.starScoreView = animator.rootView.findViewById(R.id.recite_success_title);
        TextView successText = animator.rootView.findViewById(R.id.recite_success_text);
        ImageView successBg = animator.rootView.findViewById(R.id.recite_success_bg);
        View closeButton = animator.rootView.findViewById(R.id.recite_success_closed);
        LottieAnimationView emblemAnim1View = animator.rootView.findViewById(R.id.recite_success_anim1);
        LottieAnimationView emblemAnim2View = animator.rootView.findViewById(R.id.recite_success_anim2);

        emblemAnim1View.setRenderMode(RenderMode.HARDWARE);
        emblemAnim1View.enableMergePathsForKitKatAndAbove(true);
        // The second emblem loops forever once it starts. It is started only when its scale
        // transition ends, through LevelAnimTransitionListener.
        emblemAnim2View.setAnimation("recite_success/level2/data.json");
        emblemAnim2View.setRenderMode(RenderMode.HARDWARE);
        emblemAnim2View.enableMergePathsForKitKatAndAbove(true);
        emblemAnim2View.setImageAssetsFolder("recite_success/level2/images");
        emblemAnim2View.setRepeatMode(ValueAnimator.RESTART);
        emblemAnim2View.setRepeatCount(ValueAnimator.INFINITE);

        // Both emblem views need margin layout params for these casts, and any margins they carry
        // are cleared to zero.
        ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) emblemAnim1View.getLayoutParams();
        marginLayoutParams1.setMargins(0, 0, 0, 0);

        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) emblemAnim2View.getLayoutParams();
        marginLayoutParams2.setMargins(0, 0, 0, 0);

        animator.starScoreView.setScore(Integer.parseInt(animator.scoreText));

        successText.setText(animator.successText);
        // The panel parts slide in after 500 ms, and the looping emblem scales in after 800 ms, so
        // it appears after the rest has begun moving.
        TransitionSet set = new TransitionSet();
        set.addTransition(new Slide().setStartDelay(500).addTarget(successBg));
        set.addTransition(new Slide().setStartDelay(500).addTarget(animator.starScoreView));
        set.addTransition(new Slide().setStartDelay(500).addTarget(successText));
        set.addTransition(new Slide().setStartDelay(500).addTarget(closeButton));
        set.addTransition(new Scale().setStartDelay(800).addTarget(emblemAnim2View).addListener(new LevelAnimTransitionListener(animator, emblemAnim2View)));

        // This call must come before the visibility changes below: it records the current state so
        // that the next layout animates those changes. If the views changed first, they would
        // appear without the transitions.
        TransitionManager.beginDelayedTransition(animator.transitionContainer, set);
        successBg.setVisibility(View.VISIBLE);
        animator.starScoreView.setVisibility(View.VISIBLE);
        successText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        emblemAnim2View.setVisibility(View.VISIBLE);

        // The listener below is added after playAnimation and still receives the end, because the
        // end arrives on a later main-thread frame.
        emblemAnim1View.setAnimation("dy_recite_success/data.json");
        emblemAnim1View.setImageAssetsFolder("dy_recite_success/images");
        emblemAnim1View.setVisibility(View.VISIBLE);
        emblemAnim1View.playAnimation();
        emblemAnim1View.addAnimatorListener(new ReciteSuccessEndListener(animator));

        // Each call to showDigitalScore sets a fresh click listener, which replaces any earlier
        // one.
        closeButton.setOnClickListener(v -> animator.onCloseClick(v));
    }

    /**
     * Starts the looping emblem only after the scale transition that reveals it has finished.
     */
    private static final class LevelAnimTransitionListener extends TransitionListenerAdapter {
        private final ReciteScoreAnimator animator;
        private final LottieAnimationView animationView;

        public LevelAnimTransitionListener(ReciteScoreAnimator animator, LottieAnimationView animationView) {
            this.animator = animator;
            this.animationView = animationView;
        }

        @Override
        public void onTransitionEnd(@NonNull @NotNull Transition transition) {
            animationView.playAnimation();
        }

    }

    /**
     * Notifies the callback first, so callback must be non-null, and tears down only while
     * rootView is set. Since rootView is then nulled, a repeated click only repeats
     * onSuccessClose.
     */
    public final void onCloseClick(View v) {
        CommonLogger.INSTANCE.functionEnter("背诵弹框 点击关闭");
        callback.onSuccessClose();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
            introAnimView = null;
            burstAnimView = null;
            // Removing the delayed scoreAnimRunnable and every queued message stops both the star
            // stage and the handler's callback ticks after close.
            handler.removeCallbacks(scoreAnimRunnable);
            handler.removeCallbacksAndMessages(null);
            if (scoreGroup != null && scoreGroup.getVisibility() == View.VISIBLE) {
                scoreGroup.removeAllViews();
                scoreGroup.setVisibility(View.GONE);
            }
            if (clickReadController != null) {
                // The controller must be a DyMagicClickReadController here, or the cast throws
                // ClassCastException.
                DyMagicClickReadController magicController = (DyMagicClickReadController) clickReadController;
                magicController.setBgShadowShowing(false);
            }
        }
    }


    /**
     * Creates the flying stars. One is always made, a second when the real score reaches the
     * two-star score, and a third at the three-star score, each over its third of starScoreView.
     * Example: starScoreView 300 px wide at x 50 gives itemWidth 100 and stars at x 50, 150 and
     * 250. Requires clickReadController, starScoreView and scoreGroup to be set.
     */
    public final Runnable scoreAnimRunnable = new Runnable() {
        @Override
        public void run() {
            CommonLogger.INSTANCE.functionEnter("背诵 开始跟读评分飞出动画");
            scoreIndex = 0;
            if (scoreGroup != null) {
                scoreGroup.setVisibility(View.VISIBLE);
            }
            // When the energy helper returns true for the track_recite key, no stars are made, and
            // neither animateEvaluationScore nor the handler ticks start.
            if (clickReadController.getEnergyHelper().isshowAllAnimation("track_recite")) {
                if (energyCount > 0) {
                    CommonLogger.INSTANCE.functionEnter("背诵 勿扰模式 不执行能量动画");
                }
                return;
            }
            // Window coordinates are used directly as margins inside scoreGroup, so the stars line
            // up with starScoreView only when scoreGroup's origin is the window origin.
            int location[] = new int[2];
            starScoreView.getLocationInWindow(location);
            int offY = location[1];
            int offX = location[0];
            int itemWidth = starScoreView.getWidth() / 3;
            ImageView imageView1 = new ImageView(context);
            Logger2.log("ShareAnimHelper", 4, "evaluationScoreAnimatorRunnable:" + offX + "--" + offY);
            //设置图像并添加到布局
            imageView1.setImageResource(R.drawable.img_score_full);
            // addView gives the image scoreGroup's default layout params, which must be
            // MarginLayoutParams for the cast below. The size is then set to 30 dp in full screen
            // and 20 dp otherwise.
            scoreGroup.addView(imageView1);
            boolean isFullScreen = Utils.isFullScreen(context);
            int width = Utils.dp2px(context, isFullScreen ? 30 : 20);
            int height = Utils.dp2px(context, isFullScreen ? 30 : 20);
            //设置图像的坐标和大小
            ViewGroup.MarginLayoutParams layoutParms1 = (ViewGroup.MarginLayoutParams) imageView1.getLayoutParams();
            layoutParms1.leftMargin = offX;
            layoutParms1.topMargin = offY;
            layoutParms1.width = width;
            layoutParms1.height = height;
            imageView1.setLayoutParams(layoutParms1);
            if (starScoreView.getRealScore() >= Utils.getTwoStarScore()) {
                ImageView imageView2 = new ImageView(context);
                Logger2.log("ShareAnimHelper", 4, "evaluationScoreAnimatorRunnable:" + offX + "--" + offY);
                //设置图像并添加到布局
                imageView2.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView2);
                //设置图像的坐标和大小
                ViewGroup.MarginLayoutParams layoutParms2 = (ViewGroup.MarginLayoutParams) imageView2.getLayoutParams();
                layoutParms2.leftMargin = offX + itemWidth;
                layoutParms2.topMargin = offY;
                layoutParms2.width = width;
                layoutParms2.height = height;
                imageView2.setLayoutParams(layoutParms2);
            }
            if (starScoreView.getRealScore() >= Utils.getThreeStarScore()) {
                ImageView imageView3 = new ImageView(context);
                Logger2.log("ShareAnimHelper", 4, "evaluationScoreAnimatorRunnable:" + offX + "--" + offY);
                //设置图像并添加到布局
                imageView3.setImageResource(R.drawable.img_score_full);
                scoreGroup.addView(imageView3);
                //设置图像的坐标和大小
                ViewGroup.MarginLayoutParams layoutParms3 = (ViewGroup.MarginLayoutParams) imageView3.getLayoutParams();
                layoutParms3.leftMargin = offX + itemWidth * 2;
                layoutParms3.topMargin = offY;
                layoutParms3.width = width;
                layoutParms3.height = height;
                imageView3.setLayoutParams(layoutParms3);
            }
            // Waits for the next layout pass so the added stars have screen positions before
            // animateEvaluationScore reads them. That call comes first so that pendingScoreShows
            // is set before the first handler tick reads it, and the listener is removed after
            // this first call.
            starScoreView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    animateEvaluationScore();
                    handler.sendEmptyMessage(1);
                    scoreGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    };

    /**
     * Plays the star-boom animation once for each remaining track, removing each track from
     * trackInfos before playing it. The end of each play calls this method again, and an empty
     * list hides the view. Old listeners are removed before the new one is added, so each end
     * triggers just one next step.
     */
    public final void playNextStarBoom() {
        Iterator i = trackInfos.iterator();
        if (i.hasNext()) {
            final PagesDTO.TrackInfoBean trackInfo = (PagesDTO.TrackInfoBean) i.next();
            i.remove();
            positionOverTrack(trackInfo, starBoomAnimView);
            starBoomAnimView.playAnimation();
            starBoomAnimView.removeAllAnimatorListeners();
            starBoomAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    playNextStarBoom();
                }
            });
        } else {
            try {
                starBoomAnimView.setVisibility(View.INVISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger2.log(null, 2, "showStarBoomAnim-------->" + ex.toString());
            }
        }
    }

    /**
     * Flies the star at scoreIndex to the centre of the controller's energy rectangle. Partway
     * through the star's rise, this method calls itself for the next star, so stars start
     * scoreDelay ms apart. When scoreIndex passes the last child, it is reset to 0 and the chain
     * stops.
     */
    public final void animateEvaluationScore() {
        CommonLogger.INSTANCE.functionEnter("背诵 doEvaluationScoreAnimator");
        RectF energyRectF = clickReadController.getEnergyRectF();
        float x = energyRectF.left + energyRectF.width() / 2;
        float y = energyRectF.top + energyRectF.height() / 2;
        //执行当前的动画
        int count = scoreGroup.getChildCount();
        if (scoreIndex > count - 1) {
            scoreIndex = 0;
            return;
        }
        if (scoreGroup.getVisibility() != View.VISIBLE) { //隐藏直接退出
            return;
        }
        if (scoreGroup.getChildCount() == 0) { //没有控件退出
            return;
        }
        //第一次执行时计算通知次数和间隔时间
        if (scoreDelay <= 0) {
            //根据个数最多执行五次
            pendingScoreShows = Math.min(5, count);
            // The total spread is 100 ms per star, capped at 500 ms, so scoreDelay is 100 ms for
            // one to five stars and 500 / count beyond that; for example, six stars give 83 ms by
            // integer division.
            int it = count;
            long time;
            switch (it) {
                case 1:
                    time = 100;
                    break;
                case 2:
                    time = 200;
                    break;
                case 3:
                    time = 300;
                    break;
                case 4:
                    time = 400;
                    break;
                default:
                    time = 500;
            }
            //算出每个星星之间的间隔时间
            scoreDelay = time / count;
        }
        // offX and offY are read before the rise starts, so they hold the star's untranslated
        // screen position.
        int currentScoreIndex = scoreIndex;
        View childAt = scoreGroup.getChildAt(currentScoreIndex);
        if (childAt == null) return;
        int location[] = new int[2];
        childAt.getLocationOnScreen(location);
        int offY = location[1];
        int offX = location[0];
        // set1 raises the star 10 dp and scales it to 1.2 over 500 ms; set2 starts when set1 ends
        // and flies the star to the target.
        final AnimatorSet set1 = new AnimatorSet();
        final AnimatorSet set2 = new AnimatorSet();
        //星星变大
        ObjectAnimator translationY = ObjectAnimator.ofFloat(childAt, "translationY", -Utils.dp2px(context, 10));
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(childAt, "scaleX", 1.2f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(childAt, "scaleY", 1.2f);
        set1.setDuration(500);
        set1.setInterpolator(new LinearInterpolator());
        set1.play(translationY).with(scaleX1).with(scaleY1);
        set1.start();
        //星星飞入
        ObjectAnimator translationX2;
        ObjectAnimator translationY2;
        // 星星飞到能量位置
        translationX2 = ObjectAnimator.ofFloat(childAt, "translationX", (x - (offX + childAt.getWidth() / 2f)));
        translationY2 = ObjectAnimator.ofFloat(childAt, "translationY", -(offY - (y - childAt.getHeight() / 2f)));
        set2.play(translationX2).with(translationY2);
        set2.setInterpolator(new LinearInterpolator());
        set2.setDuration(500);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                set2.start();
            }
        });
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // With scoreDelay under 500 ms, the chain has already reset scoreIndex to 0 when
                // the first star lands, so that landing sets it to -1. A later call then finds no
                // child at -1 and returns.
                childAt.setVisibility(View.GONE);
                if (scoreIndex == 0) {
                    CommonLogger.INSTANCE.functionEnter("背诵评测得分飞出动画结束");
                    scoreIndex = -1;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // A final copy of the delay for the listener below; at 100 ms, the threshold is 100 / 500
        // = 0.2 of the rise.
        final long scoreDelay = this.scoreDelay;
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The next star starts at this fraction, and removing the update listener keeps it
                // from starting again for this star.
                if (animator.getAnimatedFraction() >= scoreDelay / 500f) {
                    scoreIndex++;
                    animateEvaluationScore();
                    translationY.removeAllUpdateListeners();
                }
            }
        });
    }

    /**
     * onSuccessClose is called on every close click, and evaluationScoreAnimatorShowing(true) once
     * per handler tick, up to five times per flight.
     */
    public interface ScoreAnimCallback {
        void onSuccessClose();

        void evaluationScoreAnimatorShowing(boolean hasBlood);
    }
}
