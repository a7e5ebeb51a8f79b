/*
 * Shows a tap-to-record control that moves between ready, recording and recorded states, animates
 * the microphone icon, draws a countdown ring and shows evaluation scores. Taps on the cover icon
 * pass a fast-click guard and a RECORD_AUDIO permission request, then toggle the state through
 * updateRecordState. That method is the only place that changes currentRecordStatus, and it tells
 * the RecordViewContainerCallback to start, stop or cancel. Entering recording runs a
 * shrink-and-grow animation whose end starts recording and the RecordProgress ring; when the ring
 * fills, it moves the view to recorded. Scores arrive through updateUI, which stores the
 * EvalResult before switching state so the score group can read it.
 */
package com.jalrorix.commonlib.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.brirafen.core_evaluation.bean.EvalResult;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.tools.PermissionHelper;
import com.jalrorix.util.Utils;

import diyi.book.R;

import java.lang.ref.WeakReference;

import app.support.Logger2;

public class NewRecordView extends ConstraintLayout {
    private static final String TAG = "NewRecordView";
    //需要录音
    public static final int STATUS_RECORD_READY = 2;
    //录音中
    public static final int STATUS_RECORDING = 0;
    //已录音完成的，即显示分数的
    public static final int STATUS_RECORDED = 1;

    private static final String FLUENCY_UNIT = "%";
    private static final String SCORE_UNIT = "分";

    /**
     * Starts at ready; the click toggle treats ready and recorded alike, and both move to
     * recording.
     */
    private int currentRecordStatus = NewRecordView.STATUS_RECORD_READY;
    private AppCompatImageView recordIcon;
    private AppCompatImageView recordIconCover;
    private VoiceLineView recordVoiceLine;
    private RecordProgress recordProgress;
    private TextView tvRecordMind;
    private StarScoreView tvRecordScore;
    private TextView tvRecordScoreType;
    private RecordScoreTextView tvRecordFluency;
    private RecordScoreTextView tvRecordIntegrity;
    private RecordScoreTextView tvRecordAccuracy;
    private int bgAlpha;
    /**
     * Holds whole seconds, not milliseconds, because setRecordTimeoutMillis divides by 1000; it is
     * passed to RecordProgress.start as the ring's maximum.
     */
    private long timeOutMillis;
    private RecordViewContainerCallback containerCallback;
    private int recordProgressWidth;
    private int recordProgressHeight;
    private int circleStrokeWidth;
    private String handingText;
    /**
     * Latest evaluation, set by updateUI and cleared whenever the score group is hidden; the play
     * button reads its localpath.
     */
    private EvalResult evalResult;
    private Context context;
    private Group tvRecordScoreGroup;
    private AppCompatImageView ivRecordPlay;
    /**
     * Kept so resetAnimator can cancel the cover's shrink if recording ends while it still runs.
     */
    private AnimatorSet animatorSet;

    public NewRecordView(@NonNull Context context) {
        this(context, null);
    }

    public NewRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.record_layout, this, true);
        recordIcon = view.findViewById(R.id.record_icon);
        recordIconCover = view.findViewById(R.id.record_icon_cover);
        recordVoiceLine = view.findViewById(R.id.record_voice_line);
        recordProgress = view.findViewById(R.id.record_progress);
        tvRecordMind = view.findViewById(R.id.tv_record_mind);
        tvRecordScore = view.findViewById(R.id.tv_record_score);
        tvRecordScoreType = view.findViewById(R.id.tv_record_score_type);
        tvRecordFluency = view.findViewById(R.id.tv_record_fluency);
        tvRecordIntegrity = view.findViewById(R.id.tv_record_integrity);
        tvRecordAccuracy = view.findViewById(R.id.tv_record_accuracy);
        tvRecordScoreGroup = view.findViewById(R.id.tv_record_score_group);
        ivRecordPlay = view.findViewById(R.id.img_record_play);

        setBackgroundResource(R.drawable.bg_record_view);
        setClickable(true);
        setFocusable(true);
        // The stroke width and icon height read here are used later by onSizeChanged to build the
        // ring's geometry, so they must be loaded first.
        initDimens();
        initClickListener();
    }

    private void callOnCancel() {
        if (containerCallback != null) {
            containerCallback.cancelRecord(false);
        }
    }

    private void callOnStart() {
        if (containerCallback != null) {
            containerCallback.startRecord();
        }
    }

    /**
     * Calls requestPlaySound(false) before stopRecord, the reverse of entering recording, which
     * calls requestPlaySound(true).
     */
    private void callOnStop() {
        if (containerCallback != null) {
            containerCallback.requestPlaySound(false);
            containerCallback.stopRecord();
        }
    }

    /**
     * Picks a message tier by comparing the whole-number score with the two thresholds from Utils,
     * great first, so a score meeting both gets the top message.
     */
    private String getScoreType(int tvRecordScoreValue) {
        if (tvRecordScoreValue >= Utils.getGreatScoreLine()) {
            return "你读的真棒!";
        } else if (tvRecordScoreValue >= Utils.getGoodScoreLine()) {
            return "你读的还不错哦!";
        } else {
            return "要继续努力呢!";
        }
    }

    private void initClickListener() {
        recordIconCover.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                return;
            }
            // The toggle runs only after RECORD_AUDIO is granted, asked for on the activity that
            // ActivityTracker reports as topmost.
            PermissionHelper.request(ActivityTracker.getTopActivity(), () -> {
                // At three or more evaluations reported by the container, a toast replaces the
                // toggle; since stopping also goes through this toggle, a tap cannot stop a
                // recording in that case either.
                if (containerCallback != null && containerCallback.evaluationCount() >= 3) {
                    Utils.showToast(getContext(), getResources().getString(R.string.record_over_max_count_minder));
                } else {
                    updateRecordState();
                }
            }, null, Manifest.permission.RECORD_AUDIO);

        });
        // Stops playback if the container reports it playing; otherwise asks it to play the file
        // at the current result's localpath.
        ivRecordPlay.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            if (containerCallback != null) {
                Logger2.log(TAG, Log.VERBOSE, "isRecordPlaying :" + containerCallback.isRecordPlaying());
                if (containerCallback.isRecordPlaying()) {
                    containerCallback.requestStopPlayRecord();
                } else {
                    containerCallback.requestPlayRecord(evalResult.localpath);
                }
            }
        });
    }

    private void initDimens() {
        // The icon height serves as the ring's diameter, so width and height are kept equal.
        circleStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.record_progress_width);
        recordProgressHeight = recordProgressWidth = context.getResources().getDimensionPixelSize(R.dimen.recording_icon_height);
        recordProgress.setCircleStrokeWidth(circleStrokeWidth);
        recordProgress.setOutCircleColor(Color.parseColor("#E1F6FF"));
        recordProgress.setProgressCircleColor(Color.parseColor("#51CFFF"));
    }

    private void recordingWithAnimator() {
        // The cover shrinks to 70% in 100 ms, and the ring becomes visible when that finishes.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(recordIconCover, "scaleX", 0.7f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(recordIconCover, "scaleY", 0.7f);
        animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                recordProgress.setVisibility(View.VISIBLE);
            }
        });

        // The icon shrinks to 10% over 250 ms; only at its end does recording actually start and
        // the cover get re-enabled, so taps during the shrink do nothing.
        recordIcon.animate().scaleX(0.1f).scaleY(0.1f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger2.log(TAG, Log.VERBOSE, "onAnimationEnd");
                tvRecordMind.setText("录音中");
                callOnStart();
                recordIconCover.setEnabled(true);
                recordIcon.setImageResource(R.drawable.record_icon_pressed);
                // Grows the icon back over 250 ms and starts the ring only when that finishes, so
                // the countdown begins about 500 ms after the tap.
                recordIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Logger2.log(TAG, Log.VERBOSE, " 最后一段动画结束,onAnimationEnd");
                        super.onAnimationEnd(animation);
                        // With timeOutMillis in seconds, the ring fills in that many seconds; on
                        // fill it switches to recorded, which reports the stop through callOnStop.
                        recordProgress.start(timeOutMillis, new RecordProgress.ProgressCallback() {
                            @Override
                            public void onRecordIng(float progress) {

                            }

                            @Override
                            public void onRecordEnd() {
                                updateRecordState(STATUS_RECORDED);
                            }
                        });
                    }
                }).start();

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                Logger2.log(TAG, Log.VERBOSE, "onAnimationStart");
            }
        }).start();
    }

    private void resetAnimator() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
        ViewPropertyAnimator animator = recordIcon.animate();
        if (animator != null) {
            // Clearing the listener before cancel keeps the cancel from reaching onAnimationEnd,
            // which would otherwise start recording and the ring after recording had already
            // ended.
            animator.setListener(null);
            animator.cancel();
        }
        // With its listener gone the cancelled shrink no longer grows the icon back.
        recordIcon.setScaleX(1f);
        recordIcon.setScaleY(1f);
    }

    /**
     * Moves to recorded with the cancel flag, so a running recording is reported through
     * cancelRecord(false) instead of stopRecord; from ready it changes only the layout and calls
     * neither.
     */
    public void cancelRecord() {
        updateRecordState(STATUS_RECORDED, true);
    }

    public void onAudioScoreResult(EvalResult result) {
        updateUI(result);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (containerCallback != null) {
            containerCallback.onViewDetached();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius must be set before setOutSize, which builds the arc rectangle from it; the
        // ring is centred horizontally in this view's width.
        recordProgress.setCircleRadius((int) (recordProgressHeight / 2f));
        recordProgress.setOutSize(w);
    }

    public void playRecordStateChanged(boolean isPlaying) {
        updatePlayRecordIcon(isPlaying);
    }

    public void setBgAlpha(float bgAlpha) {
        // Maps 0..1 to 0..255, truncating: 0.5 gives 127.
        this.bgAlpha = (int) (bgAlpha * 255);
    }

    public void setRecordTimeoutMillis(long timeoutMillis) {
        // Integer division keeps whole seconds: 15000 gives 15, and anything under 1000 gives 0,
        // which makes RecordProgress.start throw when recording begins.
        this.timeOutMillis = timeoutMillis / 1000;
    }

    public void setRecordViewContainerCallback(RecordViewContainerCallback callback) {
        this.containerCallback = callback;
    }

    public void setVolume(int mVolume) {
        // The voice line shows only while recording and the volume is positive; setVolume(0) is
        // how leaving recording hides it.
        recordVoiceLine.setVisibility(mVolume > 0 && currentRecordStatus == STATUS_RECORDING ? View.VISIBLE : View.GONE);
        recordVoiceLine.setVolume(mVolume);
        recordVoiceLine.invalidate();
    }

    public void showText(String text) {
        this.handingText = text;
        // Disables this whole view, not just the cover icon.
        setEnabled(false);
    }

    public void updateRecordState() {
        // Toggles between recording and recorded; from ready it goes to recording.
        updateRecordState(currentRecordStatus == STATUS_RECORDING ? STATUS_RECORDED : STATUS_RECORDING);
    }

    public void updateRecordState(int state) {
        updateRecordState(state, false);
    }

    public void updateRecordState(int state, boolean isCancel) {
        Logger2.log(TAG, Log.VERBOSE, "updateRecordState state : " + state + "---currentRecordStatus : " + currentRecordStatus);
        // Runs before the state check, so scores are refreshed or hidden even when the state does
        // not change; hiding also clears evalResult.
        updateRecordScore(state == STATUS_RECORDED ? View.VISIBLE : View.GONE);
        // Read before currentRecordStatus changes, because only leaving an active recording should
        // tell the container to stop or cancel.
        boolean cancelEvent = currentRecordStatus == STATUS_RECORDING;
        if (state != currentRecordStatus) {
            currentRecordStatus = state;
            updateCoverIconLayout();
            if (currentRecordStatus == STATUS_RECORDING) {
                // The cover stays disabled until the icon's shrink animation ends, so a second tap
                // mid-transition does nothing.
                recordIconCover.setEnabled(false);
                containerCallback.requestPlaySound(true);
                recordingWithAnimator();
            } else {
                resetAnimator();
                // The state has already changed here, so passing 0 hides the voice line.
                setVolume(0);
                recordIcon.setImageResource(R.drawable.record_icon_unpressed);
                tvRecordMind.setText("点击后录音");
                recordIconCover.setScaleX(1f);
                recordIconCover.setScaleY(1f);
                // Stopping the ring removes its queued tick, so no further progress or end
                // callback arrives after this.
                recordProgress.stop();
                if (cancelEvent) {
                    if (isCancel) {
                        callOnCancel();
                    } else {
                        callOnStop();
                    }
                }
            }
        }
    }

    private void updateCoverIconLayout() {
        ViewGroup.LayoutParams layoutParams = recordIconCover.getLayoutParams();
        if (layoutParams != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The cover gets one top margin in the recorded state and another in ready or
            // recording.
            marginLayoutParams.topMargin = currentRecordStatus == STATUS_RECORDED ? getResources().getDimensionPixelSize(R.dimen.record_icon_cover_recorded_margin_top) :
                    getResources().getDimensionPixelSize(R.dimen.record_icon_cover_margin_top);
            recordIconCover.setLayoutParams(marginLayoutParams);
        }
    }

    private void updatePlayRecordIcon(boolean isPlaying) {
        // True shows the static play icon, and false loads the animated GIF through Glide.
        if (isPlaying) {
            ivRecordPlay.setImageResource(R.drawable.record_play_icon);
        } else {
            Glide.with(getContext()).asGif().load(R.drawable.record_playing_icon).into(ivRecordPlay);
        }
    }

    private void updateRecordScore(int visibility) {
        // Hiding clears the stored result, so a later call with VISIBLE shows nothing until
        // updateUI supplies a new one.
        if (visibility == GONE) {
            evalResult = null;
            tvRecordScoreGroup.setVisibility(visibility);
            return;
        }
        if (evalResult != null) {
            tvRecordScoreGroup.setVisibility(VISIBLE);
            // The overall score is truncated to an int for both the stars and the message tier;
            // fluency, integrity and pron each get the percent unit.
            tvRecordScore.setScore((int) evalResult.score);
            tvRecordScoreType.setText(getScoreType((int) evalResult.score));
            tvRecordFluency.setRecordScore(evalResult.fluency, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_fluency));
            tvRecordIntegrity.setRecordScore(evalResult.integrity, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_integrity));
            tvRecordAccuracy.setRecordScore(evalResult.pron, FLUENCY_UNIT, getResources().getString(R.string.record_score_type_pron));
        } else {
            tvRecordScoreGroup.setVisibility(GONE);
        }
    }

    public void updateUI(EvalResult result) {
        // The result must be stored before the state change, because updateRecordState reads it to
        // fill the score group; a null result returns to ready, which clears it.
        evalResult = result;
        updateRecordState(evalResult != null ? STATUS_RECORDED : STATUS_RECORD_READY);
    }


    /**
     * Circular countdown ring: a full background circle plus a progress arc from the top, advanced
     * by a main-thread handler every 100 ms.
     */
    public static class RecordProgress extends View {
        private static final int MSG_UPDATE_PROGRESS = 0;
        private static final long UPDATE_INTERVAL = 100;
        private int outSize;
        private int circleRadius;
        private int circleStrokeWidth;
        /**
         * Sweep of the arc in degrees, 0 to 360.
         */
        private int angle;
        private Paint outPaint;
        private Paint progressPaint;
        private RectF rectF;

        private ProgressCallback callback;
        private float maxProgress;//最大进度
        /**
         * Elapsed seconds when maxProgress is in seconds; it is clamped to maxProgress so the
         * equality check can end the run.
         */
        private float currentProgress;
        /**
         * Runs on the main looper so updateProgress can touch the view, and it holds the view only
         * weakly.
         */
        private final RecordHandler handler = new RecordHandler(this, Looper.getMainLooper());

        public RecordProgress(Context context) {
            this(context, null);
        }

        public RecordProgress(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RecordProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            outPaint = new Paint();
            outPaint.setAntiAlias(true);
            outPaint.setStyle(Paint.Style.STROKE);
            progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Centre (outSize/2, circleRadius), radius reduced by the stroke: width 200, radius
            // 50, stroke 4 gives centre (100, 50) and radius 46, matching the arc rectangle.
            canvas.drawCircle(outSize / 2f, circleRadius, circleRadius - circleStrokeWidth, outPaint);
            // -90 starts the arc at the top, and a positive angle sweeps clockwise.
            canvas.drawArc(rectF, -90, angle, false, progressPaint);
        }

        public void setCircleRadius(int circleRadius) {
            this.circleRadius = circleRadius;
        }

        public void setCircleStrokeWidth(int circleStrokeWidth) {
            this.circleStrokeWidth = circleStrokeWidth;
            outPaint.setStrokeWidth(circleStrokeWidth);
            progressPaint.setStrokeWidth(circleStrokeWidth);
        }

        public void setOutCircleColor(int outCircleColor) {
            outPaint.setColor(outCircleColor);
        }

        public void setOutSize(int outSize) {
            this.outSize = outSize;
            // Insets the rectangle by the stroke: width 200, radius 50, stroke 4 gives left 54,
            // top 4, right 146, bottom 96; circleRadius and circleStrokeWidth must be set first.
            rectF = new RectF(this.outSize / 2f - circleRadius + circleStrokeWidth, circleStrokeWidth, this.outSize / 2f + circleRadius - circleStrokeWidth, circleRadius * 2 - circleStrokeWidth);
        }

        public void setProgressCircleColor(int progressCircleColor) {
            progressPaint.setColor(progressCircleColor);
        }

        public void start(float maxProgress, ProgressCallback callback) {
            if (maxProgress <= 0) {
                throw new IllegalArgumentException("maxProgress must be not zero!!!");
            }
            setVisibility(VISIBLE);
            this.maxProgress = maxProgress;
            this.callback = callback;
            // The first tick runs at once, not after 100 ms.
            updateProgress();
        }

        public void stop() {
            setVisibility(GONE);
            // Removing all messages ends the tick chain, and zeroing the fields lets the next
            // start begin from nothing.
            handler.removeCallbacksAndMessages(null);
            angle = 0;
            currentProgress = 0;
            maxProgress = 0;
        }

        public void updateProgress() {
            // The step reduces to 0.1 whatever maxProgress is, and ticks come every 100 ms, so
            // progress rises by 1 per second: a max of 15 fills in 150 ticks, about 15 s.
            currentProgress += 1f * maxProgress / (1000 * maxProgress / 100);
            if (currentProgress > maxProgress) {
                currentProgress = maxProgress;
            }
            // At 7.5 of 15 the angle is 180, and onRecordIng receives 50, a percentage.
            angle = (int) (currentProgress / maxProgress * 360);
            callback.onRecordIng(angle * 1f / 360 * 100);
            invalidate();
            // The next tick is queued before the end check; a callback whose onRecordEnd calls
            // stop removes it, otherwise ticks continue at the clamped maximum and onRecordEnd
            // fires again every 100 ms.
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL);
            if (currentProgress == maxProgress) {
                callback.onRecordEnd();
            }
        }

        public static final class RecordHandler extends Handler {

            private WeakReference<RecordProgress> weakReference;

            public RecordHandler(RecordProgress recordProgress, Looper looper) {
                super(looper);
                weakReference = new WeakReference<>(recordProgress);
            }

            @Override
            public final void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // If the view has already been collected, the message is dropped and the chain
                // ends.
                RecordProgress recordProgress = weakReference.get();
                if (recordProgress == null) {
                    return;
                }
                if (msg.what == MSG_UPDATE_PROGRESS) {
                    recordProgress.updateProgress();
                }
            }
        }

        public interface ProgressCallback {
            void onRecordIng(float progress);

            void onRecordEnd();
        }
    }
}
