/*
 * Shows the guide text of a PlayerWKStarView with a pulse animation, then hides it three seconds
 * later. It then bumps the view's guide counter and saves the new count under "heart_guide" in the
 * "guide" prefs.
 */
package com.example.exoaudioplayer.video.component;

import android.content.Context;
import android.view.View;

import app.support.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class GuideShowRunnable implements Runnable {
    public final PlayerWKStarView view;
    public final Context context;

    public GuideShowRunnable(PlayerWKStarView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public final void run() {
        PlayerWKStarView.getTvGuide(this.view).setVisibility(View.VISIBLE);
        PlayerWKStarView.startPulseAnimation(this.view, PlayerWKStarView.getTvGuide(this.view));
        // The timer emits once after 3 s. observeOn moves the hide and save onto the main thread,
        // where view changes must happen.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            public final void accept(Object it) throws Exception {
                PlayerWKStarView.getTvGuide(GuideShowRunnable.this.view).setVisibility(View.GONE);
                // The increment runs before the read on the next line, so the stored value is the
                // new count. For example, a count of 0 becomes 1 and 1 is saved.
                PlayerWKStarView.incrementGuideCount(GuideShowRunnable.this.view);
                AppPrefs.getInstance(GuideShowRunnable.this.context).getPrefs("guide").edit().putInt("heart_guide", PlayerWKStarView.getGuideCount(GuideShowRunnable.this.view)).apply();
            }
        });
    }
}
