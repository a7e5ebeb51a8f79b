/*
 * Fans the player's play and player states out to each added component, polls the player for
 * progress while it plays, and runs the show and hide timer. The components, the wrapper, mShowing
 * and mLocked are shared by all of these paths. Components can be added before or after
 * setMediaPlayer, and each one gets attached once the wrapper exists. Both runnables are posted on
 * this view, and each repost is preceded by removeCallbacks, so only one copy of each stays
 * pending.
 */
package com.example.exoaudioplayer.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.base.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over a VideoView: it holds the control components, hands them the player's states
 * and, while playing, the progress once a second, and shows them on demand, hiding them again
 * after 4 s.
 */
public abstract class BaseVideoController extends FrameLayout {

    /**
     * Hide delay in ms; every show restarts this countdown.
     */
    private static final int FADE_OUT_MS = 4000;

    /**
     * Null until setMediaPlayer runs; the progress runnable checks for that, stopFullScreen does
     * not.
     */
    public ControlWrapperI mControlWrapper;
    /**
     * Components are notified, and added as child views, in the order they were added.
     */
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();
    private boolean mShowing;
    private boolean mLocked;
    private final Runnable mFadeOut = this::hide;
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) return;
            int duration = (int) mControlWrapper.mPlayer.getDuration();
            int position = (int) mControlWrapper.mPlayer.getCurrentPosition();
            for (IControlComponent c : mControlComponents) c.setProgress(duration, position);
            // Reposts only while playing, so a pause ends the loop; a later play state 3 starts it
            // again.
            if (mControlWrapper.mPlayer.isPlaying()) postDelayed(this, 1000);
        }
    };

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside this constructor, before any subclass constructor body, so getLayoutId must
        // not rely on subclass fields.
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
        // A layout id of 0 means no own layout; inflated views are added first, so components
        // added later lie above them.
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    }

    /** Joins this controller to its player; the components are attached to both. */
    public void setMediaPlayer(VideoView<?> player) {
        mControlWrapper = new ControlWrapperI(player, this);
        // Attaches components added earlier; later ones are attached in addControlComponent.
        for (IControlComponent c : mControlComponents) c.attach(mControlWrapper);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) {
            mControlComponents.add(c);
            addView(c.getView());
            if (mControlWrapper != null) c.attach(mControlWrapper);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        removeCallbacks(mFadeOut);
        // Example: show at 0 s and again at 3 s makes the hide run at 7 s.
        postDelayed(mFadeOut, FADE_OUT_MS);
        // When already showing, only the timer is reset and no second fade-in runs.
        if (mShowing) return;
        mShowing = true;
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(300);
        onVisibilityChanged(true, in);
    }

    public void hide() {
        removeCallbacks(mFadeOut);
        if (!mShowing) return;
        mShowing = false;
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(300);
        onVisibilityChanged(false, out);
    }

    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // A locked controller shows only its own views (the lock), not the components.
        if (mLocked) return;
        for (IControlComponent c : mControlComponents) c.onVisibilityChanged(isVisible, anim);
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
        // Components hear the lock change before the subclass hook runs.
        for (IControlComponent c : mControlComponents) c.onLockStateChanged(locked);
        onLockStateChanged(locked);
    }

    public void onLockStateChanged(boolean isLocked) {
    }

    public void onPlayStateChanged(int playState) {
        for (IControlComponent c : mControlComponents) c.onPlayStateChanged(playState);
        // Play state 3 is playing; any other state stops the polling.
        removeCallbacks(mProgress);
        if (playState == 3) post(mProgress);
        // Back to idle: nothing plays, so nothing to control.
        if (playState == 0) {
            // Unlocking before hide matters because onVisibilityChanged returns early while
            // locked, and the components would then miss the fade-out.
            setLocked(false);
            hide();
        }
    }

    public void onPlayerStateChanged(int playerState) {
        for (IControlComponent c : mControlComponents) c.onPlayerStateChanged(playerState);
    }

    protected boolean stopFullScreen() {
        // Needs setMediaPlayer to have run first.
        return mControlWrapper.stopFullScreen();
    }

    /** true when the controller used the back press (the activity then does nothing). */
    public boolean onBackPressed() {
        // By default the back press is left to the activity.
        return false;
    }
}
