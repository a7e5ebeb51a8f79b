/*
 * Owns one ExoAudioPlayer2 and offers play, stop and speed control by URL. It forwards the
 * player's progress, state and error callbacks to every registered PlayListener that is still
 * alive. The constructor builds the player and attaches playerCallback; the other methods leave
 * the player alone when it is null. Listeners are held weakly, so registering one does not keep it
 * alive. playingUrl holds the last URL given to playAudio until stop resets it to an empty string.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import player.ExoAudioPlayer2;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import jalrorix.booksdk.CacheInterceptor;
import jalrorix.booksdk.event.NewClickRefreshEvent;

import okhttp3.Protocol;

import org.greenrobot.eventbus.EventBus;

import app.support.Logger2;

import com.jalrorix.util.network.WeakNetworkManager;

import player.PlayerStateCallback;
import callback.PlayerCallback;

public final class MagicMediaPlayHelper {
    /**
     * Weakly held listeners in registration order; entries whose listener was collected stay here
     * and are skipped at dispatch, since get() then returns null.
     */
    public final ArrayList<WeakReference<PlayListener>> listeners = new ArrayList<>();
    public ExoAudioPlayer2 player;
    public String playingUrl;
    /**
     * Each callback walks listeners by index and calls the matching PlayListener method on every
     * entry still alive.
     */
    public final PlayerCallback playerCallback = new PlayerStateCallback() {
        @Override
        public void playUpdate(long currentMs, long bufferMs, long durMs) {
            for (int i = 0; i < listeners.size(); i++) {
                PlayListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onPlayUpdate(currentMs, bufferMs, durMs);
                }
            }
        }

        // Any playerState other than 1, 3 or 4 is not forwarded to listeners.
        @Override
        public void playStateChange(boolean wantToPlay, int playerState) {
            if (playerState == 4) { // ended
                for (int i = 0; i < listeners.size(); i++) {
                    PlayListener listener = listeners.get(i).get();
                    if (listener != null) {
                        listener.onPlayEnd();
                    }
                }
            } else if (playerState == 3) { // ready
                for (int i = 0; i < listeners.size(); i++) {
                    PlayListener listener = listeners.get(i).get();
                    if (listener != null) {
                        listener.onPlayReady();
                    }
                }
            } else if (playerState == 1) { // idle
                for (int i = 0; i < listeners.size(); i++) {
                    PlayListener listener = listeners.get(i).get();
                    if (listener != null) {
                        listener.onPlayIdle();
                    }
                }
            }
        }

        @Override
        public void playError(ExoPlaybackException exception) {
            // The exception itself is not passed on; listeners learn only that an error happened.
            for (int i = 0; i < listeners.size(); i++) {
                PlayListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onPlayError();
                }
            }
        }
    };

    public MagicMediaPlayHelper(Context context) {
        if (player == null) {
            // The client is limited to HTTP/1.1, adds a CacheInterceptor and shares
            // WeakNetworkManager's cache with the player.
            player = new ExoAudioPlayer2(context, WeakNetworkManager.newClientBuilder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new CacheInterceptor())
                    .build(), WeakNetworkManager.getInstance().cache, false);
            player.setPlayerCallBack(playerCallback);
        }
    }

    /** The components' name for playAudio. */
    public void play(String url) {
        playAudio(url);
    }

    public void playAudio(String url) {
        Logger2.log("MagicMediaPlayHelper", Log.VERBOSE, "playAudio");
        if (player != null) {
            // playingUrl changes only when a player exists; the string is parsed with Uri.parse
            // and handed to the player.
            playingUrl = url;
            Uri uri = Uri.parse(url);
            player.play(uri);
        }
    }

    public void stop() {
        Logger2.log("MagicMediaPlayHelper", Log.VERBOSE, "stop");
        if (player != null) {
            playingUrl = "";
            player.stop();
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
        // The speed event is posted on the default EventBus even when no player exists, with -1
        // and "set_speed" as its first two arguments.
        EventBus.getDefault().post(new NewClickRefreshEvent(-1, "set_speed", speed));

    }

    public void addListener(PlayListener listener) {
        // Duplicates are found by identity among the entries, so adding the same live listener
        // twice keeps one entry.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(PlayListener listener) {
        // Walks backwards so removing an entry does not shift the ones still to be checked;
        // passing null removes entries whose listener was already collected.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).get() == listener) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Base class with empty callbacks, so subclasses override only the events they need.
     */
    public static class PlayListener {
        public void onPlayUpdate(long currentMs, long bufferMs, long durMs) {
        }

        public void onPlayError() {
        }

        public void onPlayReady() {
        }

        public void onPlayEnd() {
        }

        public void onPlayIdle() {
        }
    }
}
