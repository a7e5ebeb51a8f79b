/*
 * Gesture overlay for the player: while the user slides, it shows seek direction and time, volume,
 * or brightness in a centered container. The wrapper given to attach is stored and used to hide
 * the controls when a slide starts and to search the controller's children for sibling views, so
 * attach must run before any slide callback. A slide runs as onStartSlide, then any number of
 * position, volume or brightness updates, then onStopSlide, which fades the container out. When
 * the controller holds a PlayerNodeInfoView with a non-empty node list, seek feedback goes to that
 * view instead. The whole overlay is shown or hidden by play state.
 */
package com.example.exoaudioplayer.video.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IGestureComponent;

import diyi.book.R;

import media.MediaFormatUtils;

/**
 *
 * 手势控制
 */
public class PlayerGestureView extends FrameLayout implements IGestureComponent {

    public ControlWrapperI mControlWrapper;
    public ImageView mIcon;
    public TextView mSeekTitle;
    public TextView mPercent;
    public ProgressBar mProgressBar;
    public LinearLayout mCenterContainer;

    public PlayerGestureView(@NonNull Context context) {
        super(context);
        // Each constructor starts the overlay hidden, inflates the layout into this view and binds
        // its children; it stays hidden until onPlayStateChanged receives a state outside the
        // hidden set.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_gesture_control_view, this, true);
        mIcon = findViewById(R.id.iv_icon);
        mSeekTitle = findViewById(R.id.seekTitle);
        mProgressBar = findViewById(R.id.pro_percent);
        mPercent = findViewById(R.id.tv_percent);
        mCenterContainer = findViewById(R.id.center_container);
    }

    public PlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_gesture_control_view, this, true);
        mIcon = findViewById(R.id.iv_icon);
        mSeekTitle = findViewById(R.id.seekTitle);
        mProgressBar = findViewById(R.id.pro_percent);
        mPercent = findViewById(R.id.tv_percent);
        mCenterContainer = findViewById(R.id.center_container);
    }

    public PlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_gesture_control_view, this, true);
        mIcon = findViewById(R.id.iv_icon);
        mSeekTitle = findViewById(R.id.seekTitle);
        mProgressBar = findViewById(R.id.pro_percent);
        mPercent = findViewById(R.id.tv_percent);
        mCenterContainer = findViewById(R.id.center_container);
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0, 8, 1, 2, -1 and 5 hide the whole overlay, so slides give no feedback; any
        // other value, for example 3, shows it.
        switch (playState) {
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onStartSlide() {
        mControlWrapper.hide();
        // Cancels a fade still running from the previous onStopSlide, then forces the container
        // visible at full alpha, since that fade may have left alpha near zero.
        mCenterContainer.animate().cancel();
        mCenterContainer.setVisibility(VISIBLE);
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onPositionChange(int position, int lastPosition, int duration) {
        // The progress bar is only for volume and brightness, so it is hidden while seeking.
        mProgressBar.setVisibility(GONE);
        PlayerNodeInfoView playerNodeInfoView = null;
        // Takes the first PlayerNodeInfoView child of the controller.
        for (int i=0;i<mControlWrapper.mController.getChildCount();i++){
            if (mControlWrapper.mController.getChildAt(i) instanceof PlayerNodeInfoView){
                playerNodeInfoView = (PlayerNodeInfoView) mControlWrapper.mController.getChildAt(i);
                break;
            }
        }
        // 有节点信息时由节点视图显示拖动位置
        if (playerNodeInfoView != null && playerNodeInfoView.nodeInfoList != null && !playerNodeInfoView.nodeInfoList.isEmpty()){
            mCenterContainer.setVisibility(GONE);
            PlayerNodeInfoView finalPlayerNodeInfoView = playerNodeInfoView;
            // Stays null if the controller has no PlayerControlView child; that null is then
            // passed to updateNodeInfo.
            PlayerControlView playViewItem = null;
            for (int i=0;i<mControlWrapper.mController.getChildCount();i++){
                if (mControlWrapper.mController.getChildAt(i) instanceof PlayerControlView){
                    playViewItem = (PlayerControlView) mControlWrapper.mController.getChildAt(i);
                    break;
                }
            }
            finalPlayerNodeInfoView.setVisibility(VISIBLE);
            finalPlayerNodeInfoView.updateNodeInfo(position,true,true,playViewItem);

        }else {
            mCenterContainer.setVisibility(VISIBLE);
            mCenterContainer.setAlpha(1f);
            // Direction comes from comparing with the last position: 5000 after 4000 is fast
            // forward, and an equal position counts as rewind.
            if (position > lastPosition) {
                mIcon.setImageResource(R.drawable.player_ic_fast_forward);
                mSeekTitle.setText("快进");
            } else {
                mIcon.setImageResource(R.drawable.player_ic_fast_rewind);
                mSeekTitle.setText("快退");
            }
            // Shows elapsed and total time as "position/duration", each formatted by
            // MediaFormatUtils.formatTime.
            mPercent.setText(String.format("%s/%s", MediaFormatUtils.formatTime(position), MediaFormatUtils.formatTime(duration)));
        }

    }

    @Override
    public void onStopSlide() {
        // Fades over 300 ms and sets GONE only when the fade ends, so an onStartSlide during the
        // fade can restore the container.
        mCenterContainer.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCenterContainer.setVisibility(GONE);
            }
        }).start();

        // Uses the same first-match search as onPositionChange and hides that node view together
        // with its popView.
        for (int i=0;i<mControlWrapper.mController.getChildCount();i++){
            if (mControlWrapper.mController.getChildAt(i) instanceof PlayerNodeInfoView){
                mControlWrapper.mController.getChildAt(i).setVisibility(GONE);
                ((PlayerNodeInfoView)mControlWrapper.mController.getChildAt(i)).popView.setVisibility(GONE);
                break;
            }
        }
    }

    @Override
    public void onVolumeChange(int volume) {
        mSeekTitle.setText("音量");
        mProgressBar.setVisibility(VISIBLE);
        // Zero or negative volume shows the muted icon; the text and bar use the raw value as a
        // percentage, for example 40 gives "40%".
        if (volume <= 0) {
            mIcon.setImageResource(R.drawable.player_ic_volume_off);
        } else {
            mIcon.setImageResource(R.drawable.player_ic_volume_up);
        }
        mPercent.setText(volume + "%");
        mProgressBar.setProgress(volume);
    }

    @Override
    public void onBrightnessChange(int brightness) {
        mProgressBar.setVisibility(VISIBLE);
        mSeekTitle.setText("亮度");
        // Below 35 uses the low icon, 35 to 69 medium, 70 and above high; for example 50 gives the
        // medium icon.
        if (brightness < 35) {
            mIcon.setImageResource(R.drawable.player_ic_brightness_low);
        } else if (brightness >= 35 && brightness < 70) {
            mIcon.setImageResource(R.drawable.player_ic_brightness_medium);
        } else {
            mIcon.setImageResource(R.drawable.player_ic_brightness_high);
        }
        mPercent.setText(brightness + "%");
        mProgressBar.setProgress(brightness);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
