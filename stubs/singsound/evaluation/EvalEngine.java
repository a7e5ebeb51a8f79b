// Stand-in for the SingSound speech-evaluation engine (vendor SDK, not served by any registry).
// It records from the microphone into a WAV file and scores the recording against the reference
// text by a simple acoustic measure: voiced stretches are counted against the syllables the text
// asks for (integrity), long pauses inside the speech lower fluency, and the pace against the
// expected length gives the pronunciation part. It does no speech recognition.
package evaluation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brirafen.core_evaluation.bean.EvalResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records 16-bit mono PCM on its own thread into memory, posting volume levels to the main thread;
 * stop joins that thread, scores the samples on the calling thread, writes the WAV and posts
 * record-stop and both result callbacks with the same result object.
 */
public class EvalEngine {
    /** Engine events, delivered on the main thread. */
    public interface EvalCallback {
        void onCanceled();

        void onEvalErr(int code, String message);

        void onEvalTimeout();

        void onInitResult(boolean success, int code, String message);

        void onRecordStop();

        void onResult(Object result);

        void onResultEngine(Object result);

        void onVolume(int volume);
    }

    public static final int SAMPLE_RATE = 16000;
    private static final int FRAME = SAMPLE_RATE / 50; // 20 ms
    public static final int ERR_RECORD = 70002;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String engineType;
    private String evalType = "";
    private int serverType = 1;
    private EvalCallback callback;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording;
    private volatile boolean canceled;
    private String refText;
    private String audioPath;
    private ByteArrayOutputStream pcm;

    public EvalEngine(String engineType) {
        this.engineType = engineType;
    }

    public void prepare(Context context) {
    }

    /**
     * Always posts a successful init and loads nothing; the vad and version arguments are ignored,
     * so the failure that onInitResult's flag and code can report in the vendor SDK never happens
     * here.
     */
    public void start(Context context, String engineType, String evalType, boolean vad, String version,
                      EvalCallback callback) {
        this.engineType = engineType;
        setEvalType(evalType);
        this.callback = callback;
        post(() -> {
            if (this.callback != null) this.callback.onInitResult(true, 0, "success");
        });
    }

    public void setEvalType(String evalType) {
        if (!TextUtils.isEmpty(evalType)) {
            this.evalType = evalType;
        }
    }

    /** 0 online, 1 offline, 2 mixed: the stand-in scores locally whatever the type. */
    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void start(String refText, String audioPath, long duration, boolean recordAudio, boolean keepAudio,
                      long delay, boolean isFinal, String coreType, int index) {
        startRecording(refText, audioPath, duration, recordAudio, keepAudio, delay, isFinal, coreType, index);
    }

    /**
     * Of the arguments only refText and audioPath are used; duration, delay and the rest are
     * ignored, so a recording runs until stop, cancel or release and onEvalTimeout is never
     * called, although the callback offers it.
     */
    @SuppressLint("MissingPermission")
    public void startRecording(String refText, String audioPath, long duration, boolean recordAudio,
                               boolean keepAudio, long delay, boolean isFinal, String coreType, int index) {
        stopRecorder();
        this.refText = refText;
        this.audioPath = audioPath;
        this.canceled = false;
        this.pcm = new ByteArrayOutputStream();
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, FRAME * 4));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("recorder not initialized");
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            audioRecord = null;
            post(() -> {
                if (callback != null) callback.onEvalErr(ERR_RECORD, "record failed: " + e.getMessage());
            });
            return;
        }
        recording = true;
        final AudioRecord record = audioRecord;
        final ByteArrayOutputStream out = pcm;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[FRAME * 2];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                synchronized (out) {
                    out.write(buffer, 0, read);
                }
                final int volume = volume(buffer, read);
                post(() -> {
                    if (callback != null && recording) callback.onVolume(volume);
                });
            }
        }, "EvalEngine-record");
        recordThread.start();
    }

    /** Stops recording and scores what was recorded. */
    public void stop() {
        if (!recording) {
            return;
        }
        stopRecorder();
        byte[] bytes;
        synchronized (pcm) {
            bytes = pcm.toByteArray();
        }
        final EvalResult result = evaluate(refText, evalType, toSamples(bytes));
        if (writeWav(audioPath, bytes)) {
            result.localpath = audioPath;
        }
        post(() -> {
            if (callback == null || canceled) return;
            callback.onRecordStop();
            callback.onResultEngine(result);
            callback.onResult(result);
        });
    }

    /** Stops a recording in progress and drops it; a recording already stopped keeps its result. */
    public void cancel() {
        boolean wasRecording = recording;
        stopRecorder();
        if (wasRecording) {
            canceled = true;
            post(() -> {
                if (callback != null) callback.onCanceled();
            });
        }
    }

    public void release() {
        canceled = true;
        stopRecorder();
        callback = null;
    }

    private void stopRecorder() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join(500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static int volume(byte[] buffer, int length) {
        short[] samples = toSamples(buffer, length);
        double rms = rms(samples, 0, samples.length);
        return (int) Math.min(100, rms * 100 / 8000);
    }

    private static short[] toSamples(byte[] bytes) {
        return toSamples(bytes, bytes.length);
    }

    private static short[] toSamples(byte[] bytes, int length) {
        short[] samples = new short[length / 2];
        ByteBuffer.wrap(bytes, 0, length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static double rms(short[] samples, int from, int to) {
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return to > from ? Math.sqrt(sum / (to - from)) : 0;
    }

    /** The units of the text: Chinese characters, or English words with their syllable counts. */
    static List<String> units(String refText, boolean chinese) {
        List<String> units = new ArrayList<>();
        if (TextUtils.isEmpty(refText)) {
            return units;
        }
        if (chinese) {
            for (int i = 0; i < refText.length(); i++) {
                char c = refText.charAt(i);
                if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                    units.add(String.valueOf(c));
                }
            }
        } else {
            for (String word : refText.split("[^A-Za-z'\\-]+")) {
                if (!word.isEmpty()) units.add(word);
            }
        }
        return units;
    }

    static int syllables(String unit, boolean chinese) {
        if (chinese) {
            return 1;
        }
        int count = 0;
        boolean inVowel = false;
        String word = unit.toLowerCase(Locale.ROOT);
        for (int i = 0; i < word.length(); i++) {
            boolean vowel = "aeiouy".indexOf(word.charAt(i)) >= 0;
            if (vowel && !inVowel) count++;
            inVowel = vowel;
        }
        if (word.endsWith("e") && count > 1 && !word.endsWith("le")) count--;
        return Math.max(1, count);
    }

    /**
     * Scores a 16 kHz mono recording against the reference text.
     */
    static EvalResult evaluate(String refText, String evalType, short[] samples) {
        // For "hello world" as English with three voiced stretches spanning 0.9 s and no long
        // pauses: 3 syllables expected, integrity 100, fluency 100, pace 0.75/0.9 gives pron 83,
        // and score rounds 50 + 25 + 20.75 to 96; the words themselves are never checked.
        boolean chinese = evalType != null && evalType.endsWith("_cn");
        List<String> units = units(refText, chinese);
        int frames = samples.length / FRAME;
        double[] energy = new double[frames];
        double peak = 0;
        for (int f = 0; f < frames; f++) {
            energy[f] = rms(samples, f * FRAME, (f + 1) * FRAME);
            peak = Math.max(peak, energy[f]);
        }
        // A frame is voiced above a tenth of the loudest frame, and never below a quiet floor.
        double threshold = Math.max(300, peak * 0.1);
        List<int[]> segments = new ArrayList<>();
        int start = -1;
        for (int f = 0; f <= frames; f++) {
            boolean voiced = f < frames && energy[f] >= threshold;
            if (voiced && start < 0) {
                start = f;
            } else if (!voiced && start >= 0) {
                if (f - start >= 3) segments.add(new int[]{start, f}); // at least 60 ms
                start = -1;
            }
        }
        int expected = 0;
        for (String unit : units) expected += syllables(unit, chinese);

        EvalResult result = new EvalResult();
        result.result_type = "success";
        result.detail = new ArrayList<>();
        // Empty text, or text with no units for its language (no Han characters for a _cn type, no
        // Latin letters otherwise), gives an "exception" result with an empty detail list before
        // any score is set.
        if (expected == 0) {
            result.result_type = "exception";
            return result;
        }
        double integrity = Math.min(1.0, segments.size() / (double) expected);
        double fluency = 0;
        double pace = 0;
        if (!segments.isEmpty()) {
            int speechStart = segments.get(0)[0];
            int speechEnd = segments.get(segments.size() - 1)[1];
            int longPauses = 0;
            for (int i = 1; i < segments.size(); i++) {
                int gap = segments.get(i)[0] - segments.get(i - 1)[1];
                if (gap > 25) longPauses += gap; // pauses over 0.5 s
            }
            double span = Math.max(1, speechEnd - speechStart);
            fluency = Math.max(0, 1 - 2 * longPauses / span);
            double seconds = span * FRAME / (double) SAMPLE_RATE;
            double expectedSeconds = expected * (chinese ? 0.3 : 0.25);
            pace = Math.min(seconds, expectedSeconds) / Math.max(seconds, expectedSeconds);
        }
        result.integrity = Math.round(integrity * 100);
        result.fluency = Math.round(fluency * integrity * 100);
        result.pron = Math.round(pace * integrity * 100);
        result.score = Math.round(result.integrity * 0.5f + result.fluency * 0.25f + result.pron * 0.25f);
        // Voiced stretches are given to the words in order; a word scores by how many of its
        // syllables were heard.
        int available = segments.size();
        for (String unit : units) {
            int need = syllables(unit, chinese);
            int got = Math.min(need, available);
            available -= got;
            EvalResult.Detail detail = new EvalResult.Detail();
            detail.word = unit;
            detail.chWord = unit;
            double wordScore = got / (double) need * (0.6 + 0.4 * pace) * 100;
            detail.score = String.valueOf(Math.round(wordScore));
            result.detail.add(detail);
        }
        return result;
    }

    private static boolean writeWav(String path, byte[] pcm) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
