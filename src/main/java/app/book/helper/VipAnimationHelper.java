/*
 * Runs a staged entrance animation: hidden views drop in one after another through
 * AnimationHandler messages, and a vip panel widens and narrows under an AutoTransition. A prepare
 * method parks each view at -offsetY and calls showNext, which fades fadeTarget in and queues the
 * first view; each slide queues the next. startVipAnimation expands vipView, hideVip collapses it,
 * and message 3 then hides it and calls showNext again. State lives in public fields shared with
 * LayoutCaptureTask.
 */
package app.book.helper;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.utils.CommonLogger;
import com.jalrorix.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class VipAnimationHelper {
    public ViewGroup container;
    public ConstraintLayout vipView;
    public ImageView imageView;
    public TextView titleView;
    public TextView labelView;

    public ConstraintLayout fadeTarget;

    public int vipWidth;
    public int vipHeight;
    public int imageWidth;
    public int imageHeight;

    /**
     * Slide distance in pixels: 79 dp when Utils.isPad reports a tablet, otherwise 59 dp.
     */
    public final int offsetY;

    public AutoTransition transition;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * helper.
     */
    public AnimationHandler handler = new AnimationHandler(this);

    public List<View> views = new ArrayList<>();

    /**
     * Stays true until a prepare method's posted runnable runs; from then on, both prepare methods
     * return at once.
     */
    public boolean pending = true;

    public VipAnimationHelper(ViewGroup container, List<View> animViews, ConstraintLayout vipView, ImageView imageView, TextView textView, ConstraintLayout fadeTarget) {
        this.container = container;
        this.vipView = vipView;
        this.imageView = imageView;
        this.titleView = textView;
        this.labelView = null;

        this.fadeTarget = fadeTarget;

        // INVISIBLE keeps the container's layout space, so its children can still be measured
        // before it is shown.
        container.setVisibility(View.INVISIBLE);

        offsetY = Utils.dp2px(container.getContext(), Utils.isPad(container.getContext()) ? 79 : 59);

        // Copied, so later changes to animViews do not alter which views animate or their order.
        views.addAll(animViews);
    }

    public final void prepareEntrance() {
        if (!pending) {
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                pending = false;

                for (View view : views) {
                    view.setY(-offsetY);
                }
                showNext();
            }

        });
    }

    /**
     * Same as prepareEntrance, but it also makes the container visible before the first slide.
     */
    public final void prepareEntranceWithContainer() {
        if (!pending) {
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                pending = false;

                for (View view : views) {
                    view.setY(-offsetY);
                }
                container.setVisibility(View.VISIBLE);
                showNext();
            }

        });
    }

    /**
     * After delayMillis, AnimationHandler passes target to slideInView.
     */
    public final void sendAnimateMessage(long delayMillis, View target) {
        Message msg = Message.obtain(handler);
        msg.what = 1;
        msg.obj = target;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Starts or restarts the chain, so views.get(0) slides in at once; with an empty list, only
     * the 1000 ms fade runs.
     */
    public final void showNext() {
        if (fadeTarget != null) {
            fadeTarget.animate().alpha(1.0f).setDuration(1000).start();
        }

        if (views.size() > 0) {
            sendAnimateMessage(0, views.get(0));
        }
    }

    /**
     * show vip
     */
    public final void startVipAnimation(TextView textView) {
        CommonLogger.INSTANCE.commonLogger("startVipAnimation");

        // Delay before hideVip: 2000 ms, or 1500 ms when textView has no text.
        int delay = 2000;

        if (vipView.getVisibility() == View.VISIBLE) {
            CommonLogger.INSTANCE.ifExecute("vipView.getVisibility() == View.VISIBLE", "startVipAnimation");

            if (TextUtils.isEmpty(textView.getText().toString())) {
                delay = 1500;
            }

            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonLogger.INSTANCE.commonLogger("postDelayed");
                    hideVip();
                }
            }, delay);

            // Setting the stored size just before the 500 ms transition begins animates vipView
            // widening from the 1 px width.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vipView.getLayoutParams();
            layoutParams.width = vipWidth;
            layoutParams.height = vipHeight;
            vipView.setLayoutParams(layoutParams);

            beginTransition(vipView);
        } else {
            // If vipView is not visible, the collapse path runs at once; it still reaches showNext
            // through message 3.
            hideVip();
        }
    }

    public final void hideVip() {
        CommonLogger.INSTANCE.functionExecute("stopVipAnimation");

        Message msg = Message.obtain(handler);
        msg.what = 3;
        // The 700 ms delay leaves 200 ms after the 500 ms transition before vipView is set GONE.
        handler.sendMessageDelayed(msg, 700); // animator duration is 500

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vipView.getLayoutParams();
        layoutParams.width = 1;
        layoutParams.height = vipHeight;
        vipView.setLayoutParams(layoutParams);

        beginTransition(vipView);
    }

    public final void beginTransition(ViewGroup parent) {
        CommonLogger.INSTANCE.commonLogger("beginDelayedTransition");

        // beginDelayedTransition animates the layout changes made under parent before the next
        // frame.
        transition = new AutoTransition();
        transition.setDuration(500);
        TransitionManager.beginDelayedTransition(parent, transition);
    }

    /**
     * Moves translationY from -offsetY to 20 dp past rest and back to 0 over 500 ms, an overshoot.
     * The next view is queued 100 ms later: with three views, they start at about 0, 100 and 200
     * ms, and the last view queues nothing.
     */
    public static void slideInView(VipAnimationHelper animationHelper, View moveView) {
        int start = -animationHelper.offsetY;
        int end = Utils.dp2px(animationHelper.container.getContext(), 20);
        int normal = 0;

        ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, "translationY", start, end, normal);
        animator.setDuration(500);
        animator.start();

        // send next animation
        View next = null;
        // For a view not in the list, indexOf gives -1, which passes this check, but the loop
        // finds no match, so nothing is queued.
        if (animationHelper.views.indexOf(moveView) < animationHelper.views.size() - 1) {
            for (View view : animationHelper.views) {
                if (view == moveView) {
                    int currentIndex = animationHelper.views.indexOf(view);
                    next = animationHelper.views.get(currentIndex + 1);
                    break;
                }
            }
        }
        if (next != null) {
            animationHelper.sendAnimateMessage(100, next);
        }
    }

    public static final class AnimationHandler extends Handler {

        /**
         * A queued message does not keep the helper alive; once the helper is collected, the null
         * check drops its messages.
         */
        public WeakReference<VipAnimationHelper> ownerRef;

        public AnimationHandler(VipAnimationHelper activity) {
            ownerRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            VipAnimationHelper animationHelper = ownerRef.get();
            CommonLogger.INSTANCE.commonLogger("handleMessage", "msg.what " + msg.what);
            if (animationHelper != null) {
                // 1 slides in msg.obj, 2 collapses the panel, 3 hides vipView and reruns showNext,
                // and 4 starts the vip animation with titleView's text choosing the delay.
                switch (msg.what) {
                    case 1:
                        slideInView(animationHelper, (View) msg.obj);
                        break;
                    case 2:
                        animationHelper.hideVip();
                        break;
                    case 3:
                        animationHelper.vipView.setVisibility(View.GONE);
                        animationHelper.showNext();
                        break;
                    case 4:
                        CommonLogger.INSTANCE.commonLogger("handleMessage", "startVipAnimation");
                        animationHelper.startVipAnimation(animationHelper.titleView);
                        break;
                    default:
                        break;

                }
            }
        }
    }

    public interface Callback2 {
        void onFinish();
    }

    public interface DoneCallback {
        void onDone();
    }
}
