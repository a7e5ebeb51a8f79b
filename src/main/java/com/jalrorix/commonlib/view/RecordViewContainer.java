/*
 * Manages a speech-recording panel that is inflated lazily from one of two view stubs, chosen by
 * the record type, and placed using a command's fractional margins. The record views call back
 * into it through the container callback interface. It forwards start, stop and cancel to a
 * caller-supplied RecordCallback, plays cue sounds from a SoundPool and replays recordings through
 * an audio player. Usable evaluation results are shown, voiced, cached, counted per exercise index
 * and uploaded, but only for the new record type. Callers set the record type and inflate the
 * layout before init, because init returns early without a layout; onViewDetached frees the
 * players.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.jalrorix.commonlib.activity.AbsFunctionActivity;
import com.jalrorix.commonlib.model.CmdAudioScore;
import com.jalrorix.util.Utils;

import app.support.Logger2;

import diyi.book.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import jalrorix.sdk.SDKController;

import player.AudioPlayerFactory;
import player.ExoAudioPlayer2;
import player.PlayerStateCallback;

import player.MediaPlayerCore;

public class RecordViewContainer implements ViewTreeObserver.OnGlobalLayoutListener
        , RecordViewContainerCallback {
    public static final int MAX_EVALUATION_COUNT = 3;
    private static final String TAG = "RecordViewContainer";
    private static final boolean DEBUG = SDKController.DEBUG;

    /**
     * Root of whichever stub was inflated; null until inflateEngineLayout runs, then reused, so
     * each stub is inflated at most once.
     */
    private ConstraintLayout engineLayout;
    private ViewStub engineLayoutStub;
    private ViewStub engineLayoutStubNew;

    private Context context;
    /**
     * Key into evalArray and evaluationCountArray, taken from the command in init.
     */
    private int currentExerciseIndex;
    /**
     * Set by startRecord and cleared by stopRecord or cancelRecord; it only reflects calls made
     * through this container.
     */
    private boolean recording;

    public static final String RECORD_TYPE_OLD = "record_type_old";
    public static final String RECORD_TYPE_NEW = "record_type_new";
    /**
     * Chooses the stub, the record view and whether results are saved; a value matching neither
     * constant inflates nothing.
     */
    private String recordType = RECORD_TYPE_OLD;
    /**
     * At most one of these two views is set, matching the stub that was inflated.
     */
    private NewRecordView newRecordView;
    private RecordView recordView;

    /**
     * Last pixel height seen for the new record view, compared on each layout pass so the size
     * callback fires only on a change.
     */
    private int recordViewHeight;
    private RecordCallback callback;
    /**
     * Created only for the new record type; plays recordings from a URL.
     */
    private ExoAudioPlayer2 audioPlayer;
    public static final String SOUND_START_RECORD = "sound_start_record";
    public static final String SOUND_STOP_RECORD = "sound_stop_record";
    public static final String SOUND_RESULT_EXCELLENT = "答题结果-口语评测-Excellent.mp3";
    public static final String SOUND_RESULT_GREAT = "答题结果-口语评测-Great.mp3";
    public static final String SOUND_RESULT_GOOD = "答题结果-口语评测-Good.mp3";
    public static final String SOUND_KEEP_TRYING = "答题结果-口语评测-keep_trying.mp3";
    private SoundPool soundPool;
    /**
     * Maps the sound-name constants to SoundPool ids; null until the background load delivers it
     * and again after detach.
     */
    private Map<String, Integer> soundIds;
    private Disposable soundDisposable;
    /**
     * Latest usable result per exercise index, kept across init calls so updateUI can show an
     * earlier result again.
     */
    private SparseArray<EvalResult> evalArray;
    /**
     * Number of usable results received for each exercise index.
     */
    private SparseIntArray evaluationCountArray;


    public RecordViewContainer(@NonNull ViewStub engineLayoutStub, @NonNull ViewStub engineLayoutStubNew,
                               @NonNull Context context) {
        this.engineLayoutStub = engineLayoutStub;
        this.engineLayoutStubNew = engineLayoutStubNew;
        this.context = context;
    }

    /**
     * Converts the cached pixel height to dp and reports it; a result of 0 dp, as before the first
     * layout pass, is not reported.
     */
    private void callJsSizeChanged() {
        int dp = Utils.px2dp(context, recordViewHeight);
        Logger2.log(TAG, Log.VERBOSE, "callJsSizeChanged recordViewHeight = " + recordViewHeight + "--" + dp);
        if (callback != null && dp != 0) {
            callback.onSizeChanged(dp);
        }
    }

    /**
     * A result whose result_type is "extinterrupt" is handled like a missing one: it is not shown,
     * voiced, saved or uploaded.
     */
    private boolean evalResultCanUse(EvalResult result) {
        return result != null && !"extinterrupt".equals(result.result_type);
    }

    /**
     * Returns the cached result for the current exercise, or null when nothing has been saved for
     * it.
     */
    private EvalResult getEvalResult() {
        EvalResult evalResult = null;
        try {
            if (evalArray != null) {
                evalResult = evalArray.get(currentExerciseIndex);
            }
        } catch (Exception e) {
            Logger2.logError(TAG, null, "Failed to getEvalResult, e = " + e.toString());
        }
        return evalResult;
    }

    /**
     * Creates the player once and routes its state changes to the new record view, e.g. state 3
     * with playWhenReady true gives stopPlay false, so the view shows playback running.
     */
    private void initAudioPlayerIfNeed(boolean init) {
        if (init && audioPlayer == null) {
            AudioPlayerFactory factory = new AudioPlayerFactory();
            audioPlayer = factory.create(context.getApplicationContext());
            audioPlayer.setPlayerCallBack(new PlayerStateCallback() {
                @Override
                public void playStateChange(boolean playWhenReady, int playbackState) {
                    super.playStateChange(playWhenReady, playbackState);
                    // true when playback is not running (3 is the ready state)
                    boolean stopPlay = !(playbackState == 3 && (playWhenReady));
                    newRecordView.playRecordStateChanged(stopPlay);
                }
            });
        }
    }

    private void initSoundIfNeed(boolean init) {
        if (init && soundPool == null) {
            // Sounds load on the io thread, and soundIds is set on the main thread only when
            // loading finishes. Until then, lookups find no id and the cue or result sound is skipped.
            SoundPool pool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
            soundPool = pool;
            // The callable loads the two raw cue sounds first, then scans the wx_sounds asset
            // folder for the four result file names.
            soundDisposable = Observable.fromCallable(() -> {
                Map<String, Integer> ids = new HashMap<>(6);
                ids.put(SOUND_START_RECORD, pool.load(context, R.raw.start_record, 1));
                ids.put(SOUND_STOP_RECORD, pool.load(context, R.raw.stop_record, 1));
                String[] list = context.getAssets().list("wx_sounds");
                if (list != null) {
                    for (String s : list) {
                        // Six entries means the two cues plus all four result sounds, so scanning
                        // stops once everything is loaded.
                        if (ids.size() >= 6) {
                            break;
                        }
                        if (SOUND_RESULT_EXCELLENT.equals(s)
                                || SOUND_RESULT_GOOD.equals(s)
                                || SOUND_RESULT_GREAT.equals(s)
                                || SOUND_KEEP_TRYING.equals(s)) {
                            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("wx_sounds/" + s);
                            int id = pool.load(fileDescriptor, 1);
                            fileDescriptor.close();
                            ids.put(s, id);
                        }
                    }
                }
                return ids;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ids -> soundIds = ids);
        }
    }

    /**
     * Only the new record type caches and uploads results.
     */
    private boolean needSaveEvalResult() {
        return RECORD_TYPE_NEW.equals(recordType);
    }

    /**
     * Picks one of four result sounds by score threshold, e.g. 95 gives excellent, 75 great, 65
     * good and 59.5 keep trying; nothing plays while the ids are still loading.
     */
    private void playEvaluateAudio(EvalResult evalResult) {
        if (evalResult == null) {
            return;
        }
        float score = evalResult.score;
        String sound;
        if (score >= 90) {
            sound = SOUND_RESULT_EXCELLENT;
        } else if (score >= 70) {
            sound = SOUND_RESULT_GREAT;
        } else if (score >= 60) {
            sound = SOUND_RESULT_GOOD;
        } else {
            sound = SOUND_KEEP_TRYING;
        }
        // Playback errors are logged rather than thrown so result handling continues.
        try {
            if (soundIds != null && soundIds.containsKey(sound)) {
                Integer soundId = soundIds.get(sound);
                if (soundId != null) {
                    soundPool.play(soundId, 1, 1, 0, 0, 1);
                }
            }
        } catch (Exception e) {
            Logger2.logError(TAG, null, "Failed to playEvaluateAudio,e : " + e.toString());
        }
    }

    /**
     * Overwrites the cached result for the current exercise and adds one to its count, so two
     * results for index 2 leave the second result and a count of 2.
     */
    private void saveEvalResult(EvalResult evalResult) {
        if (evalArray == null) {
            evalArray = new SparseArray<>();
        }
        evalArray.put(currentExerciseIndex, evalResult);
        if (evaluationCountArray == null) {
            evaluationCountArray = new SparseIntArray();
        }
        // A missing key reads as 0, so the first result stores 1.
        int count = evaluationCountArray.get(currentExerciseIndex);
        evaluationCountArray.put(currentExerciseIndex, count + 1);
    }

    /**
     * Stamps the index onto the result before handing it over; with no callback nothing is stamped
     * or sent.
     */
    private void uploadEvalResult(EvalResult evalResult, int index) {
        if (callback != null) {
            evalResult.exerciseIndex = index;
            callback.uploadEvalResult(evalResult, index);
        }
    }

    @Override
    public void cancelRecord(boolean isTimeout) {
        if (callback != null) {
            callback.cancel(isTimeout);
        }
        // The flag is cleared even when no callback is set.
        recording = false;
    }

    /**
     * 处理语音评测结果。
     * 1.显示评论结果
     * 2.语音播放不同评语
     * 3.缓存评测结果
     * 4.上传评测结果
     *
     * @param result 评测结果
     */
    public void dispatchAudioScoreResult(EvalResult result) {
        boolean canUse = evalResultCanUse(result);
        Logger2.log(TAG, Log.VERBOSE, "dispatchAudioScoreResult evalResultCanUse : " + canUse);
        // Only the new view displays and voices the score; the old view is just stopped.
        if (newRecordView != null && canUse) {
            newRecordView.onAudioScoreResult(result);
            playEvaluateAudio(result);
        }
        // The old view is stopped whether or not the result can be used.
        if (recordView != null) {
            recordView.stop();
        }
        if (canUse) {
            if (needSaveEvalResult()) {
                saveEvalResult(result);
                uploadEvalResult(result, currentExerciseIndex);
            }
        }
    }

    @Override
    public int evaluationCount() {
        int count = 0;
        if (evaluationCountArray != null) {
            count = evaluationCountArray.get(currentExerciseIndex);
        }
        return count;
    }

    /**
     * Acts only when the layout exists and is not already gone: it hides it, cancels recording in
     * the new view and stops size reports until showEngineLayout registers the listener again.
     */
    public void hideEngineLayout() {
        Logger2.log(TAG, Log.VERBOSE, "hideEngineLayout");
        boolean visible = engineLayout != null && engineLayout.getVisibility() != View.GONE;
        if (visible) {
            if (engineLayout != null) {
                engineLayout.setVisibility(View.GONE);
            }
            if (newRecordView != null) {
                newRecordView.cancelRecord();
                newRecordView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @Nullable
    public ConstraintLayout inflateEngineLayout() {
        if (TextUtils.isEmpty(recordType)) {
            Logger2.log(TAG, Log.INFO, "You must be init recordType!!!");
        }
        if (engineLayout != null) {
            showEngineLayout();
            return engineLayout;
        }
        if (RECORD_TYPE_NEW.equals(recordType)) {
            engineLayout = (ConstraintLayout) engineLayoutStubNew.inflate();
            newRecordView = engineLayout.findViewById(R.id.record_view);
            if (newRecordView != null) {
                newRecordView.setRecordViewContainerCallback(this);
            }
        } else if (RECORD_TYPE_OLD.equals(recordType)) {
            engineLayout = (ConstraintLayout) engineLayoutStub.inflate();
            recordView = engineLayout.findViewById(R.id.record_view);
            if (recordView != null) {
                recordView.setRecordViewContainerCallback(this);
            }
        }
        return engineLayout;
    }

    public void init(AbsFunctionActivity activity, RecordCallback callback, CmdAudioScore cmd) {
        // A missing layout or command aborts before any state changes.
        if (engineLayout == null) {
            Logger2.log(TAG, Log.INFO, "engineLayout is null!!!");
            return;
        }
        if (cmd == null) {
            Logger2.log(TAG, Log.INFO, "cmd is null!!!");
            return;
        }
        if (DEBUG) {
            Logger2.log(TAG, Log.VERBOSE, "init cmd : " + cmd.toString());
        }
        // Set before updateUI so the view shows the cached result for this exercise.
        currentExerciseIndex = cmd.exerciseIndex;
        if (newRecordView != null) {
            newRecordView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            newRecordView.updateUI(getEvalResult());
        }
        setRecordCallback(callback);
        setBgAlpha(cmd.alpha);
        if (activity != null && newRecordView != null) {
            // The activity works out the timeout from the command's content and type.
            long timeOutMillis = activity.calTimeOutMillis(cmd.content, cmd.type);
            setRecordTimeoutMillis(timeOutMillis);
        }
        boolean newRecord = RECORD_TYPE_NEW.equals(recordType);
        ViewGroup.MarginLayoutParams recordViewLayoutParams = (ViewGroup.MarginLayoutParams) engineLayout.getLayoutParams();
        // The new layout is placed by a bottom margin that is a fraction of the usable screen
        // height; the old layout, or any layout lacking layout params, is placed with guideline
        // percentages instead.
        if (newRecord && recordViewLayoutParams != null) {
            boolean hasNavigationBar = Utils.hasNavigationBar(activity);
            //当前使用bottomMargin进行定位
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(dm);
            int screenHeight = dm.heightPixels;
            if (hasNavigationBar) {
                int navigationBarHeight = Utils.getNavigationBarHeight(context);
                screenHeight -= navigationBarHeight;
            }
            // For a fraction of 0.1 on a 2000 px screen with a 100 px navigation bar, the usable
            // height is 1900, the margin 190, then 189 after the decrement below.
            int bottomMargin = (int) Math.floor(cmd.bottomMargin * screenHeight);
            if (hasNavigationBar) {
                bottomMargin--;
            }
            recordViewLayoutParams.bottomMargin = bottomMargin;
            engineLayout.setLayoutParams(recordViewLayoutParams);
        } else {
            // Guideline fractions of the parent: top and left come straight from the margins,
            // right is left plus width, and bottom is top plus height, or 1 minus the bottom
            // margin for the new type; e.g. top 0.2 and height 0.3 put the bottom guideline at
            // 0.5.
            ConstraintSet set = new ConstraintSet();
            set.clone(engineLayout);
            set.setGuidelinePercent(R.id.h_guideline1, cmd.topMargin);
            set.setGuidelinePercent(R.id.v_guideline1, cmd.leftMargin);
            set.setGuidelinePercent(R.id.h_guideline2, newRecord ? (1 - cmd.bottomMargin) : cmd.topMargin + cmd.heightPercent);
            set.setGuidelinePercent(R.id.v_guideline2, cmd.leftMargin + cmd.widthPercent);
            set.applyTo(engineLayout);
        }

        // The sound pool and player exist only for the new type; each call does nothing once its
        // object exists.
        initSoundIfNeed(newRecord);
        initAudioPlayerIfNeed(newRecord);
    }

    @Override
    public boolean isRecordPlaying() {
        boolean isPlaying = false;
        if (audioPlayer != null) {
            MediaPlayerCore player = audioPlayer.getPlayer();
            if (player != null) {
                // 3 is the ready state
                if (player.isReady() && player.getState() == 3) {
                    isPlaying = true;
                }
            }
        }
        return isPlaying;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public void onGlobalLayout() {
        if (newRecordView != null) {
            int height = newRecordView.getHeight();
            if (height != recordViewHeight) {
                Logger2.log(TAG, Log.VERBOSE, "onGlobalLayout recordViewHeight : " + height);
                recordViewHeight = height;
                callJsSizeChanged();
            }
        }
    }

    @Override
    public void onViewDetached() {
        Logger2.log(TAG, Log.DEBUG, "onViewDetached");
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
            audioPlayer.setPlayerCallBack(null);
            audioPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Cleared so no lookup finds ids that belonged to the released pool.
        soundIds = null;
        if (soundDisposable != null && !soundDisposable.isDisposed()) {
            soundDisposable.dispose();
            soundDisposable = null;
        }
    }

    @Override
    public void requestPlayRecord(String url) {
        if (audioPlayer != null) {
            audioPlayer.play(Uri.parse(url));
        }
    }

    @Override
    public void requestPlaySound(boolean start) {
        String sound;
        if (start) {
            sound = SOUND_START_RECORD;
        } else {
            sound = SOUND_STOP_RECORD;
        }
        if (soundIds != null && soundIds.containsKey(sound)) {
            Integer soundId = soundIds.get(sound);
            // soundPool is cleared on detach, so it may be null here.
            if (soundId != null && soundPool != null) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    @Override
    public void requestStopPlayRecord() {
        if (audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
            audioPlayer.stop();
        }
    }

    /**
     * Forwards to whichever record view was inflated; before inflation it does nothing.
     */
    public void setBgAlpha(float bgAlpha) {
        if (newRecordView != null) {
            newRecordView.setBgAlpha(bgAlpha);
        }
        if (recordView != null) {
            recordView.setBgAlpha(bgAlpha);
        }
    }

    public void setEnabled(boolean enabled) {
        if (newRecordView != null) {
            newRecordView.setEnabled(enabled);
        }
        if (recordView != null) {
            recordView.setEnabled(enabled);
        }
    }

    public void setRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the new record view takes a timeout.
     */
    public void setRecordTimeoutMillis(long recordTimeoutMillis) {
        if (newRecordView != null) {
            newRecordView.setRecordTimeoutMillis(recordTimeoutMillis);
        }
    }

    /**
     * Decides which stub is used only if set before the first inflateEngineLayout, but it changes
     * whether results are saved whenever it is set.
     */
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setVolume(int vol) {
        if (newRecordView != null) {
            newRecordView.setVolume(vol);
        }
        if (recordView != null) {
            recordView.setVolume(vol);
        }
    }


    /**
     * Acts only when the layout exists and is not visible: it shows it, registers for layout
     * passes and reports the last known height.
     */
    public void showEngineLayout() {
        Logger2.log(TAG, Log.VERBOSE, "showEngineLayout");
        boolean visible = engineLayout != null && engineLayout.getVisibility() != View.VISIBLE;
        if (visible) {
            if (engineLayout != null) {
                engineLayout.setVisibility(View.VISIBLE);
            }
            if (newRecordView != null) {
                newRecordView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            callJsSizeChanged();
        }
    }

    public void showText(String text) {
        if (newRecordView != null) {
            newRecordView.showText(text);
        }
        if (recordView != null) {
            recordView.showText(text);
        }
    }

    @Override
    public void startRecord() {
        if (callback != null) {
            callback.start();
        }
        // The flag is set even when no callback is set.
        recording = true;
    }

    @Override
    public void stopRecord() {
        if (callback != null) {
            callback.stop();
        }
        recording = false;
    }


    /**
     * Implemented by the owner to receive recording commands, size changes in dp and results to
     * upload.
     */
    public interface RecordCallback {
        void start();

        void cancel(boolean isTimeout);

        void stop();

        void onSizeChanged(int dp);

        void uploadEvalResult(EvalResult result, int currentExerciseIndex);
    }
}
