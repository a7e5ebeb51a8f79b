/*
 * A bottom panel for read-aloud evaluation that shows a numeric countdown, then two mirrored
 * Lottie voice animations and a changed title image once recording should begin. Countdowns run in
 * two ways: showTipsCountDown and showReciteCountDown drive the shared countDownTime field from an
 * RxJava interval, while dyWaitClick only parks a callback until enterDyRecord finishes it. Every
 * path that ends the countdown calls release, so at most one interval subscription is alive. The
 * embedded WaveRecordingView gets its countdown shown, started and stopped through the same
 * methods.
 */
package diyi.book.recite.view;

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

import sound.SoundEffectPlayer;

public class DyReciteMagicEvaluationWidgets extends FrameLayout {
    /**
     * Holds the one running interval subscription. It is null when no timer runs, which release
     * relies on.
     */
    private Disposable disposable;
    /**
     * Shared by both timers and dyWaitClick; each resets it before use, and the interval lambdas
     * decrement it on the main thread.
     */
    int countDownTime = 3;
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private AppCompatImageView ivProgress;

    private WaveRecordingView recordingView;
    private AppCompatImageView ivTitle;
    private TextView countDownView;
    private OnEvaluationProgressIconClickListener clickListener;
    private View bgContentBottom;
    private View rootEvaluationView;
    CallBack dyWaitCallBack;

    private void initView(View view) {
        rootEvaluationView = view.findViewById(R.id.root);
        lottieView = view.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = view.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = view.findViewById(R.id.follow_read_evaluation_recording);
        ivProgress = view.findViewById(R.id.follow_read_iv_evaluation_progress);
        countDownView = view.findViewById(R.id.countDownView);
        ivTitle = view.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        // Forwards taps on the progress icon to the registered listener, if one is set, before the
        // analytics helper records the click.
        ivProgress.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both animations load the same asset with identical settings, so the left and right sides
        // stay visually matched.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.enableMergePathsForKitKatAndAbove(true);
    }

    public DyReciteMagicEvaluationWidgets(Context context) {
        this(context, null);
    }

    public DyReciteMagicEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyReciteMagicEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this FrameLayout and returns this root, so the
        // transparent background applies to the widget itself.
        View view = inflate(context, R.layout.recite_read_evaluation, this);
        view.setBackgroundColor(Color.TRANSPARENT);
        initView(view);
    }

    public void showTipsCountDown(CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_click);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        // Disposes any earlier timer before the new one is assigned, so two intervals can never
        // decrement countDownTime together.
        release();
        countDownTime = 5;
        countDownView.setText(String.valueOf(countDownTime));
        // Ticks once per second until the counter reaches zero
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).take(countDownTime + 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    countDownView.setText(String.valueOf(--countDownTime));
                    if (countDownTime == 0) {
                        countDownView.setVisibility(GONE);
                        lottieView.setVisibility(VISIBLE);
                        lottieView.playAnimation();
                        lottieViewRight.setVisibility(VISIBLE);
                        lottieViewRight.playAnimation();
                        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                        if (callBack != null)
                            callBack.onComplete();
                        release();
                    }
                });
    }

    /**
     * INVISIBLE rather than GONE keeps the animations' layout space, and the counter text is reset
     * to 3 ready for the next countdown.
     */
    public void hideLottieView() {
        lottieView.setVisibility(INVISIBLE);
        lottieViewRight.setVisibility(INVISIBLE);
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        countDownView.setVisibility(VISIBLE);
    }

    /**
     * Unlike the tips countdown, the Lottie views become visible at once but only start playing
     * when the counter hits zero.
     */
    public void showReciteCountDown(boolean isSoundEffect, CallBack callBack) {
        if (isSoundEffect)
            SoundEffectPlayer.getInstance().play("read_error.mp3");
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_click);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        lottieViewRight.setVisibility(VISIBLE);
        release();
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        // Without the sound effect each tick is 1100 ms, so counting 3 down to 0 takes 3.3 s
        // instead of 3 s.
        disposable = Observable.interval(isSoundEffect ? 1000 : 1100, TimeUnit.MILLISECONDS).take(countDownTime + 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    countDownView.setText(String.valueOf(--countDownTime));
                    if (countDownTime == 0) {
                        countDownView.setVisibility(GONE);
                        lottieView.playAnimation();
                        lottieViewRight.playAnimation();
                        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                        if (callBack != null)
                            callBack.onComplete();
                        release();
                    }
                });
    }

    /**
     * Each animation starts one view-width off to its side and slides to its place in 100 ms.
     * Before layout getWidth is 0, so the views then appear without sliding.
     */
    public void showCountDownView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0).setDuration(100).start();
        recordingView.showCountDown();
    }

    /**
     * Nulling the field after dispose makes repeat calls no-ops, so every finish path can call
     * this freely.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public interface OnEvaluationProgressIconClickListener {
        void onClick();
    }

    private FrameLayout mController;

    public void setController(FrameLayout content) {
        this.mController = content;
    }

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Passes the length straight to the recording view; this class keeps no copy of it.
     */
    public void startCountDown(long length) {
        recordingView.startCountDown(length);
    }

    /**
     * Stops the recording countdown and the animations but leaves visibility unchanged, unlike
     * hide.
     */
    public void stopCountDown() {
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Hides the whole widget and stops its recording countdown and animations, but leaves any
     * interval subscription to release.
     */
    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    public View getBgContentBottom() {
        return bgContentBottom;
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

    /**
     * Reaches the same end state as a finished timer. The stored callback is cleared after firing,
     * so it runs at most once per dyWaitClick.
     */
    public void enterDyRecord() {
        countDownView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);

        if (dyWaitCallBack != null) {
            dyWaitCallBack.onComplete();
        }
        dyWaitCallBack = null;
        release();
    }

    /**
     * No timer starts here. The counter view is shown with empty text and the callback waits until
     * enterDyRecord is called.
     */
    public void dyWaitClick(CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_click);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        countDownTime = 5;
        countDownView.setText("");
        dyWaitCallBack = callBack;
    }

    /**
     * Ends the countdown with the same visuals as a finished timer, but calls no callback and also
     * stops the recording view's countdown.
     */
    public void endCountDown() {
        recordingView.stopCountDown();
        countDownView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
        release();
    }

    public interface CallBack {
        void onComplete();
    }
}
