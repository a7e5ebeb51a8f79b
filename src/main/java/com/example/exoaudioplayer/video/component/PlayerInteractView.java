/*
 * Control component that inflates its own layout into itself and is visible from construction. It
 * keeps the wrapper passed to attach, and every state, progress and lock callback is empty, so its
 * content never changes with player events.
 */
package com.example.exoaudioplayer.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;

import diyi.book.R;

public class PlayerInteractView extends FrameLayout implements IControlComponent {

    public ControlWrapperI mControlWrapper;

    public PlayerInteractView(@NonNull Context context) {
        super(context);
        // Unlike the gesture overlay, this view starts visible, and the layout is attached
        // directly to this FrameLayout.
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_video_interact_view, this, true);
    }

    public PlayerInteractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_video_interact_view, this, true);
    }

    public PlayerInteractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_video_interact_view, this, true);
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component is its own view, so no separate wrapper view is created.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
