/*
 * Prepares the helper's views for the entrance. It sets each animated view's y to -offsetY, above
 * the parent's top edge, and shows the container. When vipView is visible, it stores vipView's and
 * imageView's pixel sizes in the helper and then collapses vipView, whose stored size
 * startVipAnimation later restores.
 */
package app.book.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 截取
 */
public final class LayoutCaptureTask implements Runnable {

    public final VipAnimationHelper helper;

    public LayoutCaptureTask(VipAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        for (View view : helper.views) {
            view.setY(-helper.offsetY);
        }
        helper.container.setVisibility(View.VISIBLE);
        if (helper.vipView.getVisibility() == View.VISIBLE) {
            try {
                helper.vipWidth = helper.vipView.getWidth();
                helper.vipHeight = helper.vipView.getHeight();

                helper.imageWidth = helper.imageView.getWidth();
                helper.imageHeight = helper.imageView.getHeight();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.vipView.getLayoutParams();
                // The width is 1 rather than 0, because 0 in ConstraintLayout means
                // match-constraint, not a zero size; the height keeps its measured value.
                layoutParams.width = 1;
                layoutParams.height = helper.vipHeight;
                helper.vipView.setLayoutParams(layoutParams);

                // Image and title get explicit pixel sizes equal to their current ones, so they
                // keep that size while vipView's width changes.
                ViewGroup.LayoutParams imageParams = helper.imageView.getLayoutParams();
                imageParams.width = helper.imageWidth;
                imageParams.height = helper.imageHeight;
                helper.imageView.setLayoutParams(imageParams);

                ViewGroup.LayoutParams titleParams = helper.titleView.getLayoutParams();
                titleParams.width = helper.titleView.getWidth();
                titleParams.height = helper.titleView.getHeight();
                helper.titleView.setLayoutParams(titleParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
