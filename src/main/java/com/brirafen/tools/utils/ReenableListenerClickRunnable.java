/*
 * Runnable that makes a view clickable again; ThrottleListenerClickWrapper posts it after
 * disabling the view.
 */
package com.brirafen.tools.utils;

import android.view.View;

public final class ReenableListenerClickRunnable implements Runnable {
    final View view;

    public void run() {
        this.view.setClickable(true);
    }

    public ReenableListenerClickRunnable(View view) {
        this.view = view;
    }
}
