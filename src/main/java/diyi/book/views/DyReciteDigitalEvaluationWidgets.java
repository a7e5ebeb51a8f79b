/*
 * Shows the countdown-and-recording panel for a recitation evaluation: it inflates its layout and
 * wires up two voice Lottie animations, a countdown text, a title image, a tappable progress icon
 * and a DyWaveRecordingView. A caller normally runs showReciteCountDown first, which ticks 3, 2, 1
 * and then starts the voice animations and fires its CallBack. It then calls startCountDown to run
 * the recording ring for a given time, and finally stopCountDown or hide. The countdown
 * subscription is held in one field and cleared by release, so a new countdown always drops the
 * previous one.
 */
package diyi.book.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import sound.SoundEffectPlayer;

public class DyReciteDigitalEvaluationWidgets extends FrameLayout {
    /**
     * Draws the pulsing bars and the shrinking ring; the sweep and pulse animations are driven
     * entirely through its showCountDown, startCountDown and stopCountDown.
     */
    private DyWaveRecordingView recordingView;
    private TextView countDownView;
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private AppCompatImageView ivTitle;
    private AppCompatImageView ivProgress;
    private View rootEvaluationView;
    private View bgContentBottom;

    private OnEvaluationProgressIconClickListener clickListener;

    /**
     * Remaining countdown seconds shown in countDownView; reset to 3 at each showReciteCountDown
     * and decremented on every tick.
     */
    int countDownTime = 3;
    private FrameLayout mController;
    /**
     * Subscription of the running countdown, or null when none is running; owned by release.
     */
    private Disposable disposable;

    public DyReciteDigitalEvaluationWidgets(Context context) {
        this(context, null);
    }

    public DyReciteDigitalEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyReciteDigitalEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views to this FrameLayout.
        View rootView = View.inflate(context, R.layout.dy_recite_read_evaluation, this);
        rootView.setBackgroundColor(0);
        initView(rootView);
    }

    private void initView(View rootView) {
        rootEvaluationView = rootView.findViewById(R.id.root);
        lottieView = rootView.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = rootView.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = rootView.findViewById(R.id.follow_read_evaluation_recording);
        ivProgress = rootView.findViewById(R.id.follow_read_iv_evaluation_progress);
        countDownView = rootView.findViewById(R.id.countDownView);
        ivTitle = rootView.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        // Taps on the progress icon are forwarded only when a listener has been set; the analytics
        // tracking call runs either way.
        ivProgress.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both Lottie views load the same animation from the app assets, render in hardware mode
        // and allow merge paths.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.enableMergePathsForKitKatAndAbove(true);

        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.enableMergePathsForKitKatAndAbove(true);
    }

    public interface CallBack {
        void onComplete();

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

    public View getBgContentBottom() {
        return bgContentBottom;
    }

    public void setController(FrameLayout controller) {
        this.mController = controller;
    }

    /**
     * Passes the recording length in milliseconds to the ring, which sweeps from full to empty
     * over that time while the bars pulse.
     */
    public void startCountDown(long recordMillis) {
        recordingView.startCountDown(recordMillis);
    }

    /**
     * Stops the ring and pulse and halts both Lottie animations but leaves them visible; hide also
     * removes them.
     */
    public void stopCountDown() {
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    public void showCountDownView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        // Each Lottie view starts one width away, the left one shifted right and the right one
        // shifted left, and both slide back to their places over 100 ms; before layout the width
        // is 0, so there is no slide.
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0f).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0f).setDuration(100).start();
        recordingView.showCountDown();
    }

    /**
     * isRead selects the sound and the tick period: 1000 ms with read_error.mp3, 1100 ms with
     * start_evalution.mp3.
     */
    public void showReciteCountDown(boolean isRead, final CallBack back) {
        SoundEffectPlayer.getInstance().play(isRead ? "read_error.mp3" : "start_evalution.mp3");
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        // Disposes any countdown still running so that two subscriptions never decrement
        // countDownTime together.
        release();
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        // take(4) allows up to four ticks, but the count reaches 0 on the third (3 to 2, 2 to 1, 1
        // to 0), and release there disposes the stream so that -1 is never shown; observeOn keeps
        // every view change on the main thread.
        disposable = Observable.interval(isRead ? 1000 : 1100, TimeUnit.MILLISECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countDownView.setText(String.valueOf(--countDownTime));
                        // At zero the digits give way to the voice animations and the normal
                        // title, and the callback runs before the subscription is disposed.
                        if (countDownTime == 0) {
                            countDownView.setVisibility(GONE);
                            lottieView.setVisibility(VISIBLE);
                            lottieView.playAnimation();
                            lottieViewRight.setVisibility(VISIBLE);
                            lottieViewRight.playAnimation();
                            ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title);
                            if (back != null) back.onComplete();
                            release();
                        }
                    }
                });
    }

    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.setVisibility(GONE);
        lottieViewRight.setVisibility(GONE);
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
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

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener listener) {
        clickListener = listener;
    }
}
