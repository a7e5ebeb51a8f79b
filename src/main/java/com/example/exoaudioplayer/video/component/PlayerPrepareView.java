/*
 * Cover layer shown before playback that also carries a loading spinner and a mobile-network
 * warning with continue and exit buttons. The constructor inflates the layout and wires the
 * buttons, and attach supplies the control wrapper that the click handlers and onPlayStateChanged
 * read. Play-state values from the wrapper decide which parts are visible. The continue button
 * sets NetWorkManager's play-on-mobile flag before starting, so later play states 1 and 8 hide
 * this layer instead of showing the spinner or the warning again.
 */
package com.example.exoaudioplayer.video.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.exoaudioplayer.video.base.NetWorkManager;
import com.example.exoaudioplayer.video.controller.ControlWrapperI;
import com.example.exoaudioplayer.video.controller.IControlComponent;

import diyi.book.R;

import media.MediaFormatUtils;

/**
 * 准备播放界面，封面和一个开始播放按钮
 */
public class PlayerPrepareView extends FrameLayout implements IControlComponent {

    public ImageView thumbView;
    public ImageView startPlayView;
    public ProgressBar loadingView;
    public RelativeLayout netWarningLayout;
    public View exitPlayView;
    public TextView messageView;

    public ControlWrapperI controlWrapper;

    public PlayerPrepareView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and button
        // wiring happen exactly once.
        this(context, null);
    }

    public PlayerPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_prepare_view, this, true);

        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        messageView = findViewById(R.id.message2);

        // The flag is set before start so that the state callbacks triggered by starting already
        // see it and hide this layer.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            NetWorkManager.instance().setPlayOnMobileNetwork(true);
            controlWrapper.start();
        });

        exitPlayView = findViewById(R.id.tv_exit_play);
        /**
         * 退出播放
         */
        exitPlayView.setOnClickListener(v -> {
            // Exit hides its own button and forwards a back press to the hosting activity; if the
            // context resolves to no activity, nothing happens.
            Activity activity = MediaFormatUtils.getActivity(getContext());
            if (activity != null) {
                exitPlayView.setVisibility(GONE);
                activity.onBackPressed();
            }
        });

        // Both click handlers use controlWrapper, which is set only by attach.
        startPlayView.setOnClickListener(view -> controlWrapper.start());
    }

    @Override
    public void attach(@NonNull ControlWrapperI controlWrapper) {
        this.controlWrapper = controlWrapper;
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
        // Play-state values not listed here leave the current visibility unchanged.
        switch (playState) {
            case -1:
                setVisibility(GONE);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 1:
                // Without permission for mobile data, state 1 raises this layer and shows only the
                // spinner; with permission, the layer hides.
                if (!NetWorkManager.instance().playOnMobileNetwork()) {
                    bringToFront();
                    setVisibility(VISIBLE);
                    startPlayView.setVisibility(GONE);
                    netWarningLayout.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
                break;
            case 8:
                if (!NetWorkManager.instance().playOnMobileNetwork()) {
                    setVisibility(VISIBLE);
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    // The exit button shows in fullscreen, or when no wrapper is attached yet, and
                    // hides otherwise.
                    if (controlWrapper != null && !controlWrapper.isFullScreen()) {
                        exitPlayView.setVisibility(GONE);
                    } else {
                        exitPlayView.setVisibility(VISIBLE);
                    }
                    netWarningLayout.setVisibility(VISIBLE);
                    netWarningLayout.bringToFront();
                    //文件流大小
                    if (controlWrapper.getSize() != 0) {
                        String sizeStr = MediaFormatUtils.formatSize(controlWrapper.getSize());
                        String timeStr = MediaFormatUtils.formatTime((int) controlWrapper.getDuration1());
                        messageView.setText(String.format("视频流量 约%s | 视频时长 %s", sizeStr, timeStr));
                    }
                } else {
                    setVisibility(GONE);
                }
                break;
        }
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
