/*
 * Gives PlayerCallback empty bodies for progress, state change and error, so a subclass overrides
 * only the events it handles.
 */
package player;

import com.google.android.exoplayer2.ExoPlaybackException;

import callback.PlayerCallback;

/**
 * 播放器回调的空实现，子类只覆盖关心的回调。
 */
public abstract class PlayerStateCallback implements PlayerCallback {

    @Override
    public void playUpdate(long currentMs, long bufferMs, long durMs) {
    }

    @Override
    public void playStateChange(boolean playWhenReady, int playerState) {
    }

    @Override
    public void playError(ExoPlaybackException exception) {
    }
}
