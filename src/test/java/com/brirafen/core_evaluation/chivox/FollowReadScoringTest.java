/*
 * Drives EvalEngine through Robolectric's shadowed AudioRecord, fed with synthetic PCM, and checks
 * the EvalResult that the EvaluationUpdateMonitor passes to its callback. speech builds tone
 * bursts separated by silence, and feed installs a source that serves those bytes and exposes how
 * far reading has got. read wires the monitor to a result list and starts the engine and a
 * recording. It then waits until the source is drained or 5 s pass, stops the engine and drains
 * the main looper before returning the collected results. The tests compare three bursts against a
 * three-word text with two bursts against the same text.
 */
package com.brirafen.core_evaluation.chivox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brirafen.core_evaluation.bean.EvalResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import evaluation.EvalEngine;

/**
 * Follow-read scoring: the engine records the reading and the monitor hands the score to the
 * reader's listener; each voiced stretch of the recording stands for one syllable of the text.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowReadScoringTest {
    /**
     * Samples per second the engine records at; speech sizes every burst and gap from it, so
     * durations hold whatever its value.
     */
    private static final int RATE = EvalEngine.SAMPLE_RATE;

    @After
    public void clearSource() {
        // The shadow source is shared across tests, so clearing it keeps a later AudioRecord from
        // reading this test's PCM.
        ShadowAudioRecord.clearSource();
    }

    /** Little-endian 16-bit PCM: each burst is 200 ms of tone, then 150 ms of silence. */
    private static byte[] speech(int bursts) {
        // Bursts last one fifth of a second and gaps 15/100 of a second; at a rate of 16000 that
        // would be 3200 and 2400 samples.
        int burst = RATE / 5, gap = RATE * 15 / 100;
        // Layout is a leading gap, then each burst followed by its gap, at 2 bytes per sample; 3
        // bursts at 16000 Hz would give (3*5600+2400)*2 = 38400 bytes.
        byte[] pcm = new byte[(bursts * (burst + gap) + gap) * 2];
        // Writing starts after the leading silence; bytes never written stay zero, which is
        // silence in 16-bit PCM.
        int at = gap;
        for (int b = 0; b < bursts; b++) {
            for (int i = 0; i < burst; i++) {
                // A 220 Hz sine at amplitude 8000 stays inside the short range; i restarts at zero
                // for each burst, so every burst starts at phase zero.
                short s = (short) (8000 * Math.sin(2 * Math.PI * 220 * i / RATE));
                pcm[(at + i) * 2] = (byte) s;
                pcm[(at + i) * 2 + 1] = (byte) (s >> 8);
            }
            at += burst + gap;
        }
        return pcm;
    }

    private static AtomicInteger feed(byte[] pcm) {
        AtomicInteger position = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // getAndAdd advances by the full requested size even past the end, so position >=
                // pcm.length means all the audio has been served; read polls exactly that.
                int from = position.getAndAdd(size);
                for (int i = 0; i < size; i++) {
                    // Past the end, zeros are served, so the engine keeps receiving silence until
                    // it is stopped.
                    buffer[offset + i] = from + i < pcm.length ? pcm[from + i] : 0;
                }
                return size;
            }
        });
        return position;
    }

    private static List<Object> read(String text, int bursts, File wav) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Filled by the callback below; read returns this list only after the main looper has been
        // idled.
        List<Object> results = new ArrayList<>();
        EvaluationUpdateMonitor monitor = new EvaluationUpdateMonitor();
        monitor.setUpdateMonitorCallback(new EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }
        });
        byte[] pcm = speech(bursts);
        AtomicInteger position = feed(pcm);
        EvalEngine engine = new EvalEngine("online_xs");
        engine.start(context, "online_xs", "phrases", true, "12", monitor.initCallback());
        engine.startRecording(text, wav.getAbsolutePath(), 0L, false, false, 0L, true, "", 0);
        // The 5 s deadline bounds the wait if the engine never reads everything; stopping only
        // after the source is drained lets the engine see the whole recording.
        long deadline = System.currentTimeMillis() + 5000;
        while (position.get() < pcm.length && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        engine.stop();
        // Runs whatever is queued on the main looper, so a result delivered there is in results
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void aFullReadingScoresEveryWordAndKeepsTheRecording() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "follow.wav");
        List<Object> results = read("How are you?", 3, wav);

        assertEquals(1, results.size());
        EvalResult result = (EvalResult) results.get(0);
        assertEquals("success", result.result_type);
        assertEquals(100f, result.integrity, 0f);
        // One detail per word of "How are you?", in text order, so index 1 is "are".
        assertEquals(3, result.detail.size());
        assertEquals("are", result.detail.get(1).word);
        assertTrue(Integer.parseInt(result.detail.get(2).score) > 0);
        assertTrue(result.score >= 60);
        assertEquals(wav.getAbsolutePath(), result.localpath);
        // The file must start with the four bytes of a RIFF header.
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(wav)) {
            in.read(header);
        }
        assertEquals("RIFF", new String(header));
    }

    @Test
    public void aWordLeftUnreadScoresZeroAndLowersIntegrity() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "part.wav");
        EvalResult result = (EvalResult) read("How are you?", 2, wav).get(0);

        // Two bursts against three words: the expected 67 is two of three words, rounded, and the
        // unread third word scores "0".
        assertEquals(67f, result.integrity, 0f);
        assertEquals("0", result.detail.get(2).score);
    }
}
