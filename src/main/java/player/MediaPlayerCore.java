/*
 * Gives a read-only view of the playback state of the ExoPlayer that ExoAudioPlayer2 owns. Its
 * package-private constructor lets only this package create one.
 */
package player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 音频播放器内部的 ExoPlayer 及其状态（1 空闲，2 缓冲，3 就绪，4 结束）。
 */
public class MediaPlayerCore {
    private final SimpleExoPlayer exoPlayer;

    MediaPlayerCore(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public int getState() {
        return exoPlayer.getPlaybackState();
    }

    public boolean isReady() {
        // Ready means media can play at once, whether or not playWhenReady is set.
        return exoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }
}
