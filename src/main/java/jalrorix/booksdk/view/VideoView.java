/*
 * Wraps an ExoPlayer in a FrameLayout that shows video on a TextureView placed as the bottom
 * child. The play methods store the URL, create the handler, player and texture on first use, then
 * prepare builds a progressive source, optionally looped, and starts at position 0 at the stored
 * speed. Player events go to mOnStateChangeListener. While the player is ready with playWhenReady
 * set, a main-thread message loop reports position, duration and buffered position every 50 ms.
 * release frees the player but keeps the view and handler, so a later play builds a new player.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.Logger2;

import com.jalrorix.util.network.WeakNetworkManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import okhttp3.OkHttpClient;

import player.OkHttpDataSource;

public class VideoView extends FrameLayout {
    private static final int MSG_UPDATE_PROGRESS = 0;
    /**
     * Null before initPlayer and again after release.
     */
    public SimpleExoPlayer mInternalPlayer;
    private String mUrl;
    /**
     * Set by stop; play(url) and playFromDyBook clear it, play(url, loop) does not.
     */
    public boolean stopped;
    private TextureView textureView;
    private OnStateChangeListener mOnStateChangeListener;
    private Handler mainHandler;
    /**
     * When set, media is fetched through this client instead of the default HTTP source. Once
     * assigned, it is kept for every later source.
     */
    private OkHttpClient okHttpClient;
    /**
     * Applied in prepare and setSpeed, always with pitch 1.
     */
    private float mSpeed = 1f;
    /**
     * Read only in initPlayer while no client is set, so it must be set before the first play to
     * take effect.
     */
    public boolean isEncryption = true;

    /**
     * Each handled message re-posts itself 50 ms later, so the loop runs until removeMessages or
     * release clears it.
     */
    private final Handler.Callback msgCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROGRESS) {
                if (mInternalPlayer != null) {
                    long time = mInternalPlayer.getCurrentPosition();
                    long duration = mInternalPlayer.getDuration();
                    long buffer = mInternalPlayer.getBufferedPosition();
                    if (mOnStateChangeListener != null)
                        mOnStateChangeListener.playUpdate(time, duration, buffer);
                }
                mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 50);
                return true;
            }
            return false;
        }
    };

    /**
     * Enters the progress loop when the player becomes ready with playWhenReady, and removes
     * pending updates for any other state.
     */
    private final Player.Listener eventListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger2.log(null, Log.VERBOSE, "videoview StateChanged: " + playWhenReady + ", " + playbackState);
            if (mOnStateChangeListener != null)
                mOnStateChangeListener.onPlayerStateChanged(playWhenReady, playbackState);
            // 3: 就绪状态
            if (playbackState == 3 && playWhenReady) {
                mainHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            } else {
                mainHandler.removeMessages(MSG_UPDATE_PROGRESS);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (mOnStateChangeListener != null)
                mOnStateChangeListener.onPlayerError(error);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            Logger2.log(null, Log.VERBOSE, "onVideoSizeChanged " + width + "x" + height);
        }

        @Override
        public void onRenderedFirstFrame() {
            Logger2.log(null, Log.VERBOSE, "onRenderedFirstFrame");
        }
    };

    /**
     * DefaultDataSourceFactory wraps the chosen HTTP factory so non-HTTP URIs are handled as well.
     */
    private MediaSource buildMediaSource(String url, boolean loop) {
        // Through the client the cache and decrypting interceptors see the video too.
        DataSource.Factory httpDataSourceFactory = okHttpClient != null ? OkHttpDataSource.factory(okHttpClient)
                : new DefaultHttpDataSource.Factory().setUserAgent(WeakNetworkManager.getInstance().userAgent);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), httpDataSourceFactory);
        MediaSource resource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        // The looping source repeats the item with no end.
        if (loop) {
            return new LoopingMediaSource(resource);
        }
        return resource;
    }

    /**
     * Creates the handler, player and texture only once, but reapplies the texture and
     * playWhenReady on every call.
     */
    public void initPlayer(boolean outerShare) {
        if (mainHandler == null)
            mainHandler = new Handler(getContext().getMainLooper(), msgCallback);
        if (mInternalPlayer == null) {
            mInternalPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            mInternalPlayer.addListener(eventListener);
        }
        initTextureView();
        mInternalPlayer.setVideoTextureView(textureView);
        mInternalPlayer.setPlayWhenReady(true);
        // Runs before buildMediaSource in every play path, so the client is in place before the
        // first source is built.
        if (okHttpClient == null && isEncryption) {
            okHttpClient = VideoViewHttpClientHelper.getInstance();
        }
    }

    public void play(String url, boolean loop) {
        mUrl = url;
        initPlayer(false);
        prepare(loop);
    }

    /**
     * Needs a player and mUrl, so call initPlayer or a play method first; speed is reapplied
     * because a new player starts at the default.
     */
    public void prepare(boolean loop) {
        mInternalPlayer.setPlayWhenReady(true);
        mInternalPlayer.setMediaSource(buildMediaSource(mUrl, loop), true);
        mInternalPlayer.prepare();
        mInternalPlayer.seekTo(0);
        mInternalPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed, 1.0f));
    }

    /**
     * Only stores the URL; a later prepare uses it.
     */
    public void prepareUrl(String url) {
        mUrl = url;
    }

    public void playFromDyBook(String url) {
        mUrl = url;
        stopped = false;
        initPlayer(true);
        prepare(false);
    }

    public void play(String url) {
        mUrl = url;
        stopped = false;
        initPlayer(false);
        prepare(false);
    }

    /**
     * Index 0 keeps the video behind any other children of this layout.
     */
    private void initTextureView() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(textureView, 0, layoutParams);
        }
    }

    public void resume() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed, 1.0f));
        }
    }

    public void pause() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        if (mInternalPlayer == null)
            return false;
        int playbackState = mInternalPlayer.getPlaybackState();
        // 3: 就绪, 2: 缓冲中
        if (playbackState == 3 || playbackState == 2) {
            return mInternalPlayer.getPlayWhenReady();
        }
        return false;
    }

    public void setVolume(float volume) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVolume(volume);
        }
    }

    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
            stopped = true;
        }
    }

    public void setRepeatMode(int type) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setRepeatMode(type);
        }
    }

    /**
     * Removing pending messages stops the progress loop, which would otherwise keep re-posting.
     */
    public void release() {
        if (mInternalPlayer != null) {
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A later initPlayer creates a fresh texture view.
     */
    public void releaseTexture() {
        if (mInternalPlayer != null) {
            mInternalPlayer.clearVideoTextureView(textureView);
        }
        removeView(textureView);
        textureView = null;
    }

    public String getUrl() {
        return mUrl;
    }

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null when no texture view exists.
     */
    public Bitmap getBitmap() {
        if (textureView != null)
            return textureView.getBitmap();
        return null;
    }

    public void setOnStateChangeListener(@NonNull OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return mOnStateChangeListener;
    }

    /**
     * playUpdate receives player times in milliseconds every 50 ms while playing.
     */
    public interface OnStateChangeListener {
        void playUpdate(long time, long duration, long buffer);

        void onPlayerError(Exception e);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }
}
