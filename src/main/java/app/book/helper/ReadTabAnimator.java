/*
 * Plays the entrance and exit animations of a reading tab bar. showTabs hides the container, waits
 * 200 ms, drops the background and tabs to the background's bottom edge and slides the background
 * up; its end passes through EndCallbackRunnable and BarSlideInAction to a bounce and then to
 * TabHandler, which bounces each tab in list order 60 ms apart. The tab list is gathered once at
 * construction. dismiss fades the background and slides the container out in parallel.
 */
package app.book.helper;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.jalrorix.util.Utils;

import diyi.book.menu.MenuComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ReadTabAnimator {
    public ViewGroup container;
    public MenuComponent tabBar;
    public final View tabBg;
    /**
     * Runs on the main looper and holds the animator weakly, so queued tab messages do not keep it
     * reachable.
     */
    public TabHandler handler = new TabHandler(Looper.getMainLooper(), this);
    public List<ClickReadTabView> tabViews = new ArrayList<>();
    /**
     * 10 dp in pixels, the depth of the background bounce; the 20 dp value is the tab bounce
     * amplitude.
     */
    public final int tabOffsetSmall;
    public final int tabOffsetLarge;

    public interface ReadTabListener {

    }

    public interface AnimEndCallback {
        void onEnd();
    }

    public ReadTabAnimator(ViewGroup container, MenuComponent tabBar) {
        this.container = container;
        this.tabBg = tabBar.getTabBg();
        this.tabBar = tabBar;
        tabOffsetSmall = Utils.dpToPx(container.getContext(), (float) 10);
        tabOffsetLarge = Utils.dpToPx(container.getContext(), 20);
        collectTabViews();
    }

    /**
     * Keeps only direct ClickReadTabView children, in child order, which is the bounce order; the
     * list is never cleared, so a second call appends duplicates.
     */
    public void collectTabViews() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ClickReadTabView) {
                tabViews.add((ClickReadTabView) child);
            }
        }

    }

    public void showTabs() {
        container.setVisibility(View.INVISIBLE);
        // 延迟一段时间
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 先移到背景下方
                int bgBottom = tabBg.getTop() + tabBg.getHeight();
                // Sets translationY to the background's height, e.g. top 100 and height 60 give y
                // 160, translationY 60, so animating to 0 restores its layout spot; tabs return
                // when their bounce ends at 0.
                tabBg.setY(bgBottom);
                for (ClickReadTabView tab : tabViews) {
                    tab.setY(bgBottom);
                }
                // Shown only after repositioning, so views never flash at their rest positions.
                container.setVisibility(View.VISIBLE);
                // 然后向上移动显示出来
                BarSlideInAction nextSteps = new BarSlideInAction(ReadTabAnimator.this);
                tabBg.animate()
                        .translationY(0)
                        .setDuration(370)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new EndCallbackRunnable(ReadTabAnimator.this, nextSteps))
                        .start();
            }
        }, 200);
    }

    public void hideContainer() {
        container.setVisibility(View.INVISIBLE);
    }

    public void scheduleTabAnimation(long delay, ClickReadTabView item) {
        Message msg = Message.obtain(handler);
        // 1 is the only message type TabHandler acts on; delay is in milliseconds.
        msg.what = 1;
        msg.obj = item;
        handler.sendMessageDelayed(msg, delay);
    }

    public void fadeOutTabBg(final AnimEndCallback callback) {
        tabBg.animate()
                .alpha(0)
                .setDuration(660)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onEnd();
                        }
                    }
                })
                .start();
    }

    public void fadeOutContainer(final AnimEndCallback callback) {
        container.animate()
                .alpha(0.0f)
                .translationY(container.getHeight())
                .setDuration(330)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onEnd();
                        }
                    }
                })
                .start();
    }

    /**
     * Both fades start together with empty callbacks; the container's 330 ms ends before the
     * background's 660 ms.
     */
    public void dismiss() {
        fadeOutTabBg(new AnimEndCallback() {
            @Override
            public void onEnd() {

            }
        });
        fadeOutContainer(new AnimEndCallback() {
            @Override
            public void onEnd() {

            }
        });
    }

    public static final class TabHandler extends Handler {
        public WeakReference<ReadTabAnimator> tabRef;

        public TabHandler(Looper looper, ReadTabAnimator animator) {
            super(looper);
            tabRef = new WeakReference<>(animator);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ReadTabAnimator animator = tabRef.get();
            if (animator == null) {
                return;
            }
            if (msg.what == 1) {
                // 触发动画
                ClickReadTabView item = (ClickReadTabView) msg.obj;
                int offset = animator.tabOffsetLarge;
                // Goes from the large offset below, to the same above, back to rest in 300 ms,
                // e.g. +20 dp, -20 dp, 0.
                ObjectAnimator anim = ObjectAnimator.ofFloat(item, "translationY", offset, -offset, 0);
                anim.setDuration(300);
                anim.start();
                // 拿到下一个需要触发的标签
                ClickReadTabView next = null;
                // The last tab has no successor, which ends the chain; with three tabs the bounces
                // start at 0, 60 and 120 ms and overlap.
                if (animator.tabViews.indexOf(item) < animator.tabViews.size() - 1) {
                    for (ClickReadTabView temp : animator.tabViews) {
                        if (temp == item) {
                            next = animator.tabViews.get(animator.tabViews.indexOf(temp) + 1);
                            break;
                        }
                    }
                }
                if (next != null) {
                    // 延迟一段时间再触发下一个动画
                    animator.scheduleTabAnimation(60, next);
                }
            }
        }
    }

}
