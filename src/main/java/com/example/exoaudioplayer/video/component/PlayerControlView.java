/*
 * Works as one component of a video controller. attach takes the VideoView from the wrapper, and
 * the wrapper then feeds in visibility, lock, play-state, player-state and progress calls. The bar
 * mirrors these onto its buttons, both progress bars and the time labels. Taps and seek drags go
 * back to the VideoView, so attach must run before any of them. The text nodes view is looked up
 * among the bar's siblings on each update.
 */
package com.example.exoaudioplayer.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.base.VideoView;
import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;
import com.example.exoaudioplayer.video.view.CSeekBar;

import diyi.book.databinding.PlayerLayoutControlViewBinding;
import media.MediaFormatUtils;

/**
 * The bottom control bar: play/pause, times, seek bar and full screen. It shows with the
 * controller; while hidden, the thin progress line stands in for it. The text nodes view follows
 * the position.
 */
public class PlayerControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    public interface OnTogglePlayCallBack {
        void onTogglePlay(boolean isPlay);
    }

    public interface ControlViewVisibilityCallBack {
        void onVisibilityChanged(boolean visibility);
    }

    public final PlayerLayoutControlViewBinding binding;
    public final View controllerLayout;
    public final View controlBar;
    public final View bottomContainer;
    public final CSeekBar seekBar;
    public VideoView<?> player;
    public ControlWrapperI controlWrapper;
    /** false keeps the bar from showing on the controller's taps. */
    public boolean gestureEnabled = true;
    private boolean mSeeking;
    private boolean mShowing;
    private OnTogglePlayCallBack mTogglePlayCallBack;
    private ControlViewVisibilityCallBack mVisibilityCallBack;

    public PlayerControlView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PlayerLayoutControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        // All three names point at one view, the bottom container.
        controllerLayout = controlBar = bottomContainer = binding.bottomContainer;
        seekBar = binding.seekBar;
        // Hidden until the controller first shows.
        bottomContainer.setVisibility(GONE);
        seekBar.setOnSeekBarChangeListener(this);
        binding.ivPlay.setOnClickListener(v -> {
            // Read before toggling, so the callback gets the requested state: true when a stopped
            // video is asked to play.
            boolean play = !player.isPlaying();
            player.togglePlay();
            if (mTogglePlayCallBack != null) mTogglePlayCallBack.onTogglePlay(play);
        });
        binding.fullscreen.setOnClickListener(v -> toggleFullScreen());
    }

    public void setOnTogglePlayCallBack(OnTogglePlayCallBack callBack) {
        mTogglePlayCallBack = callBack;
    }

    public void setControlViewVisibilityCallBack(ControlViewVisibilityCallBack callBack) {
        mVisibilityCallBack = callBack;
    }

    public void toggleFullScreen() {
        if (player.isFullScreen()) player.stopFullScreen();
        else player.startFullScreen();
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        this.controlWrapper = controlWrapper;
        player = controlWrapper.mPlayer;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // With gestures off, only show requests are ignored; hiding still goes through.
        if (isVisible && !gestureEnabled) return;
        mShowing = isVisible;
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        // Here and in onLockStateChanged, the thin progress line shows exactly when the bar is
        // hidden.
        binding.bottomProgress.setVisibility(isVisible ? GONE : VISIBLE);
        if (anim != null) bottomContainer.startAnimation(anim);
        if (mVisibilityCallBack != null) mVisibilityCallBack.onVisibilityChanged(isVisible);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Selected (playing look) for playing, buffering and buffered; paused (4) or preparing
        // (1), for instance, leave it unselected.
        binding.ivPlay.setSelected(playState == 3 || playState == 6 || playState == 7);
        // Idle and completed reset both bars to the start.
        if (playState == 0 || playState == 5) {
            seekBar.setProgress(0);
            binding.bottomProgress.setProgress(0);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        binding.fullscreen.setSelected(playerState == 11);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while the thumb is being dragged, so updates don't pull it away, and while the
        // duration is 0 or less.
        if (mSeeking || duration <= 0) return;
        // Both bars take the duration as max, so progress shares the position's unit, which
        // onStopTrackingTouch passes to seekTo. For example, duration 120000 and position 30000
        // put the thumb a quarter along.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        binding.bottomProgress.setMax(duration);
        binding.bottomProgress.setProgress(position);
        binding.currTime.setText(MediaFormatUtils.formatTime(position));
        binding.totalTime.setText(MediaFormatUtils.formatTime(duration));
        PlayerNodeInfoView nodes = nodeInfoView();
        // false marks a playback update, not a drag.
        if (nodes != null) nodes.updateNodeInfo(position, player.isFullScreen(), false, this);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the line; unlocking restores what the last
        // onVisibilityChanged left.
        boolean show = !isLocked && mShowing;
        bottomContainer.setVisibility(show ? VISIBLE : GONE);
        binding.bottomProgress.setVisibility(show ? GONE : VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only drags update the label here; changes made by setProgress are ignored.
        if (!fromUser) return;
        binding.currTime.setText(MediaFormatUtils.formatTime(progress));
        PlayerNodeInfoView nodes = nodeInfoView();
        // true marks a drag preview; no seek happens until the thumb is released.
        if (nodes != null) nodes.updateNodeInfo(progress, player.isFullScreen(), true, this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Set for the whole drag so setProgress leaves the bars alone.
        mSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        mSeeking = false;
        // The seek happens only on release, at the thumb's value.
        player.seekTo(bar.getProgress());
    }

    /** The text nodes view beside this bar in the controller, if any. */
    private PlayerNodeInfoView nodeInfoView() {
        // Searches this bar's siblings; the first PlayerNodeInfoView found wins, and null comes
        // back when the bar is detached or none is there.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof PlayerNodeInfoView) return (PlayerNodeInfoView) parent.getChildAt(i);
        }
        return null;
    }
}
