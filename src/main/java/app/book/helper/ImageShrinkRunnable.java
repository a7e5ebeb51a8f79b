/*
 * Shrinks an image to a 1x1 pixel box at the given margins over 700 ms, then removes it from the
 * supplied parent and reports completion. It arms a ChangeBounds transition first and then changes
 * the layout params, so the transition animates between the old and new bounds.
 */
package app.book.helper;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

// 将图片缩小到 1x1 并移动到指定位置，结束后移除
public final class ImageShrinkRunnable implements Runnable {
    public final ViewTransitions viewTransitions;
    public final ImageView image;
    public final ViewGroup parent;
    public final ViewTransitions.TransitionDoneCallback callback;
    public final int topMargin;
    public final int leftMargin;

    public ImageShrinkRunnable(ViewTransitions transitions, ImageView image, ViewGroup parent, ViewTransitions.TransitionDoneCallback callback, int topMargin, int leftMargin) {
        viewTransitions = transitions;
        this.image = image;
        this.parent = parent;
        this.callback = callback;
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
    }

    @Override
    public void run() {
        Transition boundsTrans = new ChangeBounds().setDuration(700).addTarget(image)
                .addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(@NonNull Transition trans) {
                        parent.removeView(image);
                        callback.onComplete();
                    }
                });
        TransitionSet set = new TransitionSet();
        set.addTransition(boundsTrans);
        ViewGroup transContainer = (ViewGroup) image.getParent();
        // Must run before the layout params change so the transition records the starting bounds;
        // the container is the image's current parent, while removal uses the parent field.
        TransitionManager.beginDelayedTransition(transContainer, set);

        // The cast requires FrameLayout.LayoutParams on the image, otherwise ClassCastException;
        // callback must be non-null when the transition ends.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
        lp.width = 1;
        lp.height = 1;
        lp.topMargin = topMargin;
        lp.leftMargin = leftMargin;
        image.setLayoutParams(lp);
    }

}
