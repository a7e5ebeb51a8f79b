/*
 * Holds the listener references, buffered percentage and current status shared by player
 * implementations, with final helpers that subclasses call to store a value and notify the
 * matching listener. Each helper only stores when its listener is unset, so events sent before a
 * listener is attached are lost. The display and surface methods are empty defaults for subclasses
 * to override.
 */
package app.player;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

public abstract class BasePlayer2 implements IPlayer {

    /**
     * Last value passed to updateBufferedPercentage; 0 until the first update.
     */
    public int bufferedPercentage;

    public OnErrorEventListener errorEventListener;
    public OnPlayerEventListener playerEventListener;
    public OnBufferedUpdateListener bufferedUpdateListener;
    public OnPlayerStatusChangeListener statusChangeListener;


    /**
     * Read by getPlayerState; subclasses change it through updatePlayerStatus.
     */
    public PlayerStatus playerStatus = PlayerStatus
            .STATE_IDLE;

    public final void updateBufferedPercentage(int percentage) {
        this.bufferedPercentage = percentage;
        if (bufferedUpdateListener != null) {
            bufferedUpdateListener.onBufferedPercentageChange(percentage);
        }
    }

    public final void dispatchErrorEvent(int eventCode, Bundle data) {
        if (errorEventListener != null) {
            errorEventListener.onErrorEvent(eventCode, data);
        }
    }

    public final void updatePlayerStatus(
            PlayerStatus status) {
        // The field is written before the listener runs, so a listener calling getPlayerState sees
        // the new status.
        this.playerStatus = status;
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChange(status);
        }
    }

    /**
     * Event codes and bundle keys are chosen by callers; a null bundle is passed through as is.
     */
    public final void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (playerEventListener != null) {
            playerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }


    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public void setOnErrorEventListener(
            OnErrorEventListener eventListener) {
        this.errorEventListener = eventListener;
    }

    @Override
    public void setOnPlayerEventListener(
            OnPlayerEventListener eventListener) {
        this.playerEventListener = eventListener;
    }

    @Override
    public void setOnPlayerStatusChangeListener(
            OnPlayerStatusChangeListener onStatusChangeListener) {
        this.statusChangeListener = onStatusChangeListener;
    }

    @Override
    public PlayerStatus getPlayerState() {
        return playerStatus;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {

    }

    @Override
    public void setSurface(Surface surface) {

    }
}
