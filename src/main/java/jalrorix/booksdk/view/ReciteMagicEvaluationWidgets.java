/*
 * Drives a recording prompt: a countdown number, a title image that switches between a waiting and
 * an active drawable, two looping Lottie animations and a WaveRecordingView, all inflated into
 * this frame. The timed countdowns run an RxJava interval observed on the main thread and keep it
 * in the shared disposable field. Each one calls release() before it starts, so only one timer
 * decrements countDownTime at a time. When a countdown hits zero, it hides the number, starts both
 * animations, switches to the active title, calls its CallBack and disposes itself. There is also
 * a manual path: dyWaitClick stores a callback, and enterDyRecord later fires it once and clears
 * it.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ReciteMagicEvaluationWidgets extends FrameLayout {
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private WaveRecordingView recordingView;
    private View rootEvaluationView;

    private AppCompatImageView ivProgress;
    private AppCompatImageView ivTitle;


    private TextView countDownView;


    private FrameLayout mController;

    /**
     * Holds the callback passed to dyWaitClick until enterDyRecord runs it.
     */
    CallBack dyWaitCallBack;

    public ReciteMagicEvaluationWidgets(Context context) {
        this(context, null);
    }

    public ReciteMagicEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteMagicEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root, inflate attaches the layout to this frame and returns the
        // frame itself, so the transparent background applies to the whole widget.
        View view = View.inflate(context, R.layout.recite_read_evaluation, this);
        view.setBackgroundColor(Color.TRANSPARENT);
        initView(view);
    }

    private View bgContentBottom;
    private void initView(View view){
        rootEvaluationView = view.findViewById(R.id.root);
        lottieView = view.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = view.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = view.findViewById(R.id.follow_read_evaluation_recording);

        ivProgress = view.findViewById(R.id.follow_read_iv_evaluation_progress);

        countDownView = view.findViewById(R.id.countDownView);

        ivTitle = view.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        // Forwards the tap to the registered listener if one is set, then reports the click to the
        // analytics tracker.
        ivProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both animations load the same asset and are set to loop, but nothing plays here;
        // playback starts when a countdown ends or when showCountDownView or enterDyRecord is
        // called.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.loop(true);

        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.loop(true);

    }

    private Disposable disposable;
    /**
     * Shared by both timers and by hideLottieView and dyWaitClick; each of those resets it before
     * use.
     */
    int countDownTime = 3;
    public void showReciteCountDown( boolean fastTick ,CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        lottieViewRight.setVisibility(VISIBLE);
        // Disposes any running timer first; otherwise an older subscription would keep
        // decrementing countDownTime alongside the new one.
        release();
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        // interval first emits after one period. Ticks take the count 3→2→1→0, so zero arrives on
        // the third tick, after about 3000 ms with fastTick or 3300 ms without. The release() at
        // zero disposes the subscription, so the fourth tick allowed by take(4) never runs.
        disposable = Observable.interval(fastTick?1000:1100, TimeUnit.MILLISECONDS).take(4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            countDownTime--;
            countDownView.setText(String.valueOf(countDownTime));
            if (countDownTime == 0) {
                countDownView.setVisibility(GONE);
                lottieView.playAnimation();
                lottieViewRight.playAnimation();
                ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                if (callBack!=null) {
                    callBack.onComplete();
                }
                release();
            }
        });
    }

    public void showTipsCountDown( CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        release();
        countDownTime = 5;
        countDownView.setText(String.valueOf(countDownTime));
        // Counts 5 down to 0 over five one-second ticks, reaching zero after about 5000 ms. The
        // release() at zero ends the subscription before the sixth tick that take(6) would allow.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).take(6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            countDownTime--;
            countDownView.setText(String.valueOf(countDownTime));
            if (countDownTime == 0) {
                countDownView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.playAnimation();
                lottieViewRight.setVisibility(VISIBLE);
                lottieViewRight.playAnimation();
                ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                if (callBack!=null) {
                    callBack.onComplete();
                }
                release();
            }
        });
    }

    /**
     * Safe to call repeatedly; the null check and the reset make extra calls do nothing.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void showCountDownView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        // Slides the left animation in from one width to the right and the right animation in from
        // one width to the left, over 100 ms each. Before layout, getWidth() is 0, so no slide is
        // visible.
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0).setDuration(100).start();
        recordingView.showCountDown();
    }

    /**
     * Shows the number "3" again without starting a timer.
     */
    public void hideLottieView(){
        lottieView.setVisibility(INVISIBLE);
        lottieViewRight.setVisibility(INVISIBLE);
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        countDownView.setVisibility(VISIBLE);
    }


    public void startCountDown(long totalSec) {
        recordingView.startCountDown(totalSec);
    }

    public void stopCountDown() {
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    public void hide(){
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Starts no timer. The number text is blank, and completion happens only when enterDyRecord is
     * called.
     */
    public void dyWaitClick(CallBack callBack){
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        countDownTime = 5;
        countDownView.setText("");
        dyWaitCallBack = callBack;
    }

    public void endCountDown(){
        recordingView.stopCountDown();
        countDownView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);

        // Cancels any running timed countdown, so that countdown's callback will not fire.
        release();
    }

    public void enterDyRecord(){
        countDownView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);

        if (dyWaitCallBack!=null) {
            dyWaitCallBack.onComplete();
        }
        // Cleared after the call so that a second enterDyRecord does not fire the same callback
        // again.
        dyWaitCallBack = null;

        release();

    }


    public void setController(FrameLayout controller) {
        mController = controller;
    }

    public View getEvaluationView() {
        return rootEvaluationView;
    }

    public View getEvaluationProgressView() {
        return ivProgress;
    }

    public View getEvaluationTitle() {
        return ivTitle;
    }

    public View getBgContentBottom() {
        return bgContentBottom;
    }

    /**
     * Run on the main thread when a timed countdown reaches zero, or from enterDyRecord for the
     * stored callback.
     */
    public interface CallBack {
        void onComplete();
    }

    private OnEvaluationProgressIconClickListener clickListener;
    /**
     * Receives taps on the progress icon.
     */
    public interface OnEvaluationProgressIconClickListener {
        public void onClick();
    }
    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener listener) {
        clickListener = listener;
    }


}
