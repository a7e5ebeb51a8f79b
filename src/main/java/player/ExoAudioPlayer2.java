/*
 * Wraps one ExoPlayer for audio. The constructor builds a data source factory whose http(s) reads
 * go through OkHttpDataSource and the supplied OkHttp client, and registers a listener that
 * forwards state changes and errors to the PlayerCallback. While the player is playing, a Runnable
 * on a main-looper Handler reports position, buffer and duration every UPDATE_MS and reschedules
 * itself; onIsPlayingChanged starts and cancels that loop. play sets a new progressive source,
 * prepares it and starts it. releasePlayer must be the last call on an instance, since a released
 * ExoPlayer cannot be used again.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import callback.PlayerCallback;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 音频播放器（ExoPlayer）：播放网络、文件或 assets 里的音频，网络音频经 OkHttp 取（带客户端的拦截器），
 * 播放中每 200ms 报一次进度。
 */
public class ExoAudioPlayer2 {
    private static final long UPDATE_MS = 200;

    private final SimpleExoPlayer player;
    private final MediaPlayerCore core;
    private final DefaultDataSourceFactory dataSourceFactory;
    /**
     * The Handler is bound to the main looper, so progress reports reach the callback on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback callback;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                // getDuration is C.TIME_UNSET, a negative value, until the length is known, so max
                // hands the callback 0 instead.
                callback.playUpdate(player.getCurrentPosition(), player.getBufferedPosition(), Math.max(0, player.getDuration()));
            }
            // The Runnable reschedules only while playing. Once playback pauses or ends it sends
            // one last report and the chain stops until onIsPlayingChanged(true) posts it again.
            if (player.isPlaying()) {
                handler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    public ExoAudioPlayer2(Context context) {
        this(context, new OkHttpClient(), null, false);
    }

    /**
     * @param client  取网络音频的客户端
     * @param cache   客户端没有缓存时给它的 HTTP 缓存
     * @param looping 循环播放
     */
    public ExoAudioPlayer2(Context context, OkHttpClient client, Cache cache, boolean looping) {
        // A null client falls back to a fresh OkHttpClient. The cache is attached only when the
        // client has none, and newBuilder builds a separate client, so the caller's client keeps
        // its settings.
        OkHttpClient http = client != null ? client : new OkHttpClient();
        if (cache != null && http.cache() == null) {
            http = http.newBuilder().cache(cache).build();
        }
        // DefaultDataSourceFactory sends http(s) URIs to the OkHttp factory and reads file, asset
        // and content URIs itself. The null listener means no transfer listener is attached to the
        // sources.
        dataSourceFactory = new DefaultDataSourceFactory(context, null, OkHttpDataSource.factory(http));
        player = new SimpleExoPlayer.Builder(context).build();
        core = new MediaPlayerCore(player);
        // With REPEAT_MODE_ALL the single item starts over at its end, so STATE_ENDED is not
        // reported while looping.
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (callback != null) {
                    callback.playStateChange(player.getPlayWhenReady(), state);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing before posting keeps at most one Runnable pending, so repeated
                // isPlaying=true events cannot speed up the reports.
                handler.removeCallbacks(progress);
                if (isPlaying) {
                    handler.post(progress);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (callback != null) {
                    callback.playError(error);
                }
            }
        });
    }

    public void setPlayerCallBack(PlayerCallback callback) {
        this.callback = callback;
    }

    /** 从头播放一个音频 */
    public void play(Uri uri) {
        // Each call replaces the whole media source, so playback starts at position 0 of the new
        // URI.
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** 播放中则暂停，暂停中则继续 */
    public void playPause() {
        // Toggles the wish to play, not the audible state. While buffering, getPlayWhenReady is
        // true though isPlaying is false, so a call then pauses.
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    public void stop() {
        player.stop();
        // Cancelling here stops the reports at once, without waiting for the listener's
        // isPlaying=false event.
        handler.removeCallbacks(progress);
    }

    public void releasePlayer() {
        // Callbacks go first so a pending Runnable cannot query the player after release.
        handler.removeCallbacks(progress);
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    /**
     * Returns ExoPlayer's raw value, which is negative (C.TIME_UNSET) while unknown, unlike the
     * clamped duration the progress callback gets.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
        // speedChanged is reported as soon as the new parameters are requested, not when ExoPlayer
        // applies them.
        if (callback != null) {
            callback.speedChanged(speed);
        }
    }

    public MediaPlayerCore getPlayer() {
        // The returned core wraps the same SimpleExoPlayer this wrapper drives.
        return core;
    }
}
