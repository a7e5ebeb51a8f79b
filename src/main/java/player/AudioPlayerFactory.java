/*
 * Builds ExoAudioPlayer2 instances on the application context, so a player does not keep the
 * calling activity; the instance method just delegates.
 */
package player;

import android.content.Context;

/**
 * 创建音频播放器
 */
public class AudioPlayerFactory {

    public static ExoAudioPlayer2 create(Context context) {
        return new ExoAudioPlayer2(context.getApplicationContext());
    }

    public ExoAudioPlayer2 createPlayer(Context context) {
        return create(context);
    }
}
