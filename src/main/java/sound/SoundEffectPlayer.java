/*
 * Plays short UI sounds from assets/sound/ through one SoundPool created by init. A name is loaded
 * on its first play, and the load listener starts it when decoding completes; later plays of that
 * name use the cached sample id at once. play does nothing before init. After release, init must
 * be called again before sounds play. Methods that touch the pool are synchronized on the
 * instance.
 */
package sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 界面音效（按钮、星星、能量球、背诵结果 ...）：按文件名从 assets/sound/ 读取，用 SoundPool 播放。
 * 没有这个文件时不出声。
 */
public class SoundEffectPlayer {

    private static final String TAG = "SoundEffectPlayer";
    private static final String DIR = "sound/";
    /**
     * Created lazily by getInstance. The public constructor still allows other instances, each
     * with its own pool.
     */
    private static SoundEffectPlayer instance;

    /** 当前的点读页 */
    public View controller;
    private Context context;
    private SoundPool soundPool;
    /**
     * Maps a file name to its sample id, stored as soon as load is issued. A name whose asset
     * cannot be opened is never stored, so each play of it tries the asset again.
     */
    private final Map<String, Integer> loaded = new HashMap<>();
    /**
     * Holds the stream id of the most recent play from either path. 0 means nothing has played,
     * which is also SoundPool's value for a failed play.
     */
    private int lastStream;

    public SoundEffectPlayer() {
    }

    public static synchronized SoundEffectPlayer getInstance() {
        if (instance == null) {
            instance = new SoundEffectPlayer();
        }
        return instance;
    }

    public static SoundEffectPlayer instance() {
        return getInstance();
    }

    public synchronized void init(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        // The pool is built once, and later init calls only refresh the context.
        if (soundPool == null) {
            // At most 4 sounds play at the same time in this pool.
            soundPool = new SoundPool.Builder().setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                    .build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                // Status 0 means the sample decoded. Each successful load is played at once, since
                // loads are issued only by a first play.
                if (status == 0) {
                    lastStream = pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
    }

    /**
     * 播放一个音效。第一次播放某个文件时先加载，加载完成后播放。
     */
    public synchronized void play(String name) {
        if (soundPool == null || context == null || name == null) {
            return;
        }
        Integer id = loaded.get(name);
        if (id != null) {
            lastStream = soundPool.play(id, 1f, 1f, 1, 0, 1f);
            return;
        }
        // openFd fails with an IOException for a missing asset or one stored compressed; either
        // case is only logged and the sound is skipped.
        try (AssetFileDescriptor afd = context.getAssets().openFd(DIR + name)) {
            loaded.put(name, soundPool.load(afd, 1));
        } catch (IOException e) {
            Log.d(TAG, "no sound " + name);
        }
    }

    public void playEffect(String name) {
        play(name);
    }

    public synchronized void stop() {
        // Only the last stream is stopped; sounds started earlier keep playing.
        if (soundPool != null && lastStream != 0) {
            soundPool.stop(lastStream);
        }
    }

    public synchronized void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // The ids belong to the released pool and mean nothing in a new one, so they are cleared
        // with it.
        loaded.clear();
    }
}
