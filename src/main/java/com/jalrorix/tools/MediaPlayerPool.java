/*
 * Holds looping sound players under string keys. Each PooledPlayer creates its MediaPlayer,
 * registers itself as that player's prepared, completion and error listener, and tracks an integer
 * state. loadSource opens a file and prepares asynchronously; playback starts in onPrepared, and
 * onCompletion either restarts playback while loops remain or stops. The State constants give the
 * values stored in state.
 */
package com.jalrorix.tools;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public final class MediaPlayerPool {

    /**
     * Shared, unsynchronized map; callers put and look up players by key.
     */
    public HashMap<String, PooledPlayer> players = new HashMap<>();

    public static final class PooledPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

        public int state;
        public int loopCount;
        public MediaPlayer player;

        /**
         * The one volume value is applied to both left and right channels.
         */
        public PooledPlayer(int loopCount, float leftVolumn) {
            this.loopCount = loopCount;
            state = State.IDLE;
            player = new MediaPlayer();
            player.setVolume(leftVolumn, leftVolumn);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnPreparedListener(this);
        }

        public final void loadSource(String source) {
            try {
                FileInputStream instream = new FileInputStream(source);
                try {
                    // Closing the stream in finally releases it even if setDataSource throws.
                    player.setDataSource(instream.getFD());
                } finally {
                    instream.close();
                }
                state = State.PREPARING;
                player.prepareAsync();
            } catch (IOException e) {
                e.getMessage();
                state = State.ERROR;
            }
        }

        /**
         * Starts playback as soon as async preparation ends, so loading a source also plays it.
         */
        @Override
        public final void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
            state = State.STARTED;
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            // With onError returning false the player then reports completion, so this guard keeps
            // a failed player from being restarted.
            if (state == State.ERROR) {
                return;
            }

            // -1 loops forever; a positive count replays and counts down, so 2 gives three plays
            // in total; 0 stops.
            if (loopCount == -1) {
                mediaPlayer.start();
                state = State.STARTED;
            } else if (loopCount > 0) {
                this.loopCount--;
                mediaPlayer.start();
                state = State.STARTED;
            } else {
                mediaPlayer.stop();
                state = State.STOPPED;
            }
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            state = State.ERROR;
            return false;
        }
    }

    public static final class State {
        public static final int ERROR = 9;
        public static final int IDLE = 1;
        public static final int INITIALIZED = 2;
        public static final int PREPARING = 3;
        public static final int PREPARED = 4;
        public static final int STARTED = 5;
        public static final int PAUSED = 6;
        public static final int STOPPED = 7;
        public static final int COMPLETED = 8;

        private State() {
        }
    }
}
