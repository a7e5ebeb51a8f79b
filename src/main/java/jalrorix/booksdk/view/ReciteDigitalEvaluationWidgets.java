/*
 * Recording and evaluation overlay inflated from one layout: a countdown label, a waveform view,
 * two looping Lottie voice animations and a clickable progress icon. showReciteCountDown plays a
 * cue, counts 3-2-1 on the main thread through an RxJava interval, then starts the animations and
 * calls CallBack.onComplete. After that callers drive the waveform timer with startCountDown and
 * stopCountDown, and hide or release end the session. Only one countdown runs at a time, because
 * each start first disposes the stored Disposable.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.jalrorix.commonlib.view.WaveRecordingView;

import diyi.book.R;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import sound.SoundEffectPlayer;

/**
 * 听说、朗读录音、评测Widget
 */

public class ReciteDigitalEvaluationWidgets extends FrameLayout {
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private WaveRecordingView recordingView;
    private AppCompatImageView ivProgress;
    private View bgContentBottom;
    private TextView countDownView;
    private AppCompatImageView ivTitle;
    private View rootEvaluationView;
    private OnEvaluationProgressIconClickListener clickListener;
    /**
     * Remaining seconds shown in countDownView; it is reset to 3 at every start and shared with
     * the interval callback.
     */
    int countDownTime = 3;
    private Disposable disposable;
    private FrameLayout mController;

    public ReciteDigitalEvaluationWidgets(Context context) {
        this(context, null);
    }

    public ReciteDigitalEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteDigitalEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a non-null root the inflate attaches the layout and returns this view itself, so
        // the transparent background applies to the widget.
        View evaluationLayout = View.inflate(context, R.layout.recite_read_evaluation, this);
        evaluationLayout.setBackgroundColor(Color.TRANSPARENT);
        initView(evaluationLayout);
    }

    public void setController(FrameLayout parent) {
        mController = parent;
    }

    private void initView(View oRootView) {
        rootEvaluationView = oRootView.findViewById(R.id.root);
        lottieView = oRootView.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = oRootView.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = oRootView.findViewById(R.id.follow_read_evaluation_recording);
        ivProgress = oRootView.findViewById(R.id.follow_read_iv_evaluation_progress);
        countDownView = oRootView.findViewById(R.id.countDownView);
        ivTitle = oRootView.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        // Forwards icon taps only while a listener is set through
        // setOnEvaluationProgressIconClickListener.
        ivProgress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

        // Both animations use the same asset and loop until cancelled by stopCountDown or hide.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.loop(true);

        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.loop(true);
    }

    public View getBgContentBottom() {
        return bgContentBottom;
    }

    public View getEvaluationProgressView() {
        return ivProgress;
    }

    public View getEvaluationTitle() {
        return ivTitle;
    }

    public View getEvaluationView() {
        return rootEvaluationView;
    }

    public void showReciteCountDown(boolean listenState, final CallBack callBack) {
        SoundEffectPlayer.getInstance().play(listenState ? "read_error.mp3" : "start_evalution.mp3");
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(View.VISIBLE);
        // Disposes any countdown still running, so repeated calls never stack timers.
        release();
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        // The tick period is 1000 ms, or 1100 ms when listenState is false. Ticks arrive on the
        // main thread because the result is observed there.
        disposable = Observable.interval(listenState ? 1000 : 1100, TimeUnit.MILLISECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    countDownTime--;
                    countDownView.setText(String.valueOf(countDownTime));
                    // The third tick takes the count from 3 to 0, so completion comes after about
                    // three periods. release then disposes the stream before the fourth tick
                    // allowed by take(4).
                    if (countDownTime == 0) {
                        countDownView.setVisibility(View.GONE);
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.playAnimation();
                        lottieViewRight.setVisibility(View.VISIBLE);
                        lottieViewRight.playAnimation();
                        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                        if (callBack != null) {
                            callBack.onComplete();
                        }
                        release();
                    }
                });
    }

    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void startCountDown(long totalTime) {
        recordingView.startCountDown(totalTime);
    }

    public void stopCountDown() {
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Unlike stopCountDown this also hides the widget and both animations, but it does not dispose
     * the countdown timer; call release for that.
     */
    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.setVisibility(GONE);
        lottieViewRight.setVisibility(GONE);
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    public void showCountDownView() {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(View.VISIBLE);
        lottieViewRight.playAnimation();
        // Slides the two animations in from opposite sides over 100 ms. Before layout getWidth is
        // 0, so there is no offset and no visible slide.
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0).setDuration(100).start();
        recordingView.showCountDown();
    }

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CallBack {

        void onComplete();
    }
    public interface OnEvaluationProgressIconClickListener {
        void onClick();
    }
}
