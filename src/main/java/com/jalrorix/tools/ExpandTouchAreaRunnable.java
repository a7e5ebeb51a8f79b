/*
 * Grows a view's touch area by a fixed number of pixels on each side by installing a TouchDelegate
 * on another view; run it after layout, because the hit rect is empty before then.
 */
package com.jalrorix.tools;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandTouchAreaRunnable implements Runnable {
    public final View targetView;
    public final int extraPadding;
    public final View parentView;

    public ExpandTouchAreaRunnable(View targetView, int extraPadding, View parentView) {
        this.targetView = targetView;
        this.extraPadding = extraPadding;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        Rect bounds = new Rect();
        // The hit rect is in the parent's coordinates, so parentView should be targetView's
        // parent; rect (10,10,50,50) with padding 20 becomes (-10,-10,70,70).
        targetView.getHitRect(bounds);
        bounds.top -= extraPadding;
        bounds.bottom += extraPadding;
        bounds.left -= extraPadding;
        bounds.right += extraPadding;
        parentView.setTouchDelegate(new TouchDelegate(
                bounds,
                targetView
        ));
    }
}
