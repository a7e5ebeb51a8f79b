/*
 * Runnable that makes a view clickable again; ThrottleBlockClickListener posts it after disabling
 * the view.
 */
package com.brirafen.tools.utils;

import android.view.View;

public final class ReenableBlockClickRunnable implements Runnable {
    final View view;

    public void run() {
        this.view.setClickable(true);
    }

    public ReenableBlockClickRunnable(View view) {
        this.view = view;
    }
}
