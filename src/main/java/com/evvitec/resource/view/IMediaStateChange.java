package com.evvitec.resource.view;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 媒体播放状态变化回调接口
 */
public interface IMediaStateChange {

    /**
     * 播放器初始化之后的回调
     */
    void bindPlayer(@NotNull SimpleExoPlayer player);

    /**
     * 播放的状态变化
     */
    void playStateChanged();

    /**
     * 播放的进度
     *
     * @param buffer  缓存进度
     * @param current 当前播放进度
     */
    void progressChanged(long buffer, long current);

    /**
     * 调用播放器的idel，会回调
     */
    void onPlayIdle();

    /**
     * 播放结束的回调
     */
    void onPlayEnd();

    /**
     * 解绑播放器，解除一些不必要的东西
     */
    void unBindPlayer();

}
