package callback;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * 音频播放器的回调：进度、状态变化和错误。
 */
public interface PlayerCallback {
    /** 当前位置、已缓冲位置、总时长，毫秒 */
    void playUpdate(long currentMs, long bufferMs, long durMs);

    /** playerState 为 ExoPlayer 的状态：1 空闲，2 缓冲，3 就绪，4 结束 */
    void playStateChange(boolean playWhenReady, int playerState);

    void playError(ExoPlaybackException exception);

    /** 倍速改变后 */
    default void speedChanged(float speed) {
    }

    /** 音频焦点得到（true）或失去（false） */
    default void onFocusChange(boolean focusChange) {
    }
}
