/*
 * Groups the follow-read evaluation widgets and switches them between waiting, counting and
 * recording looks. It inflates one layout into itself and keeps its progress icon, title image,
 * recording view, countdown text and two looping Lottie animations. The two timed countdowns tick
 * once per interval on the main thread through an RxJava subscription held in disposable. At zero
 * they play both animations, set the grey title image, dispose the subscription and call the
 * CallBack. Each countdown calls release() before subscribing, so one ticker runs at a time. Taps
 * on the progress icon go to the listener set with setOnEvaluationProgressIconClickListener.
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

import diyi.book.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 跟读测评的部分View
 */
public class FollowLongEvaluationWidgets extends FrameLayout {
    private AppCompatImageView ivProgress;
    private AppCompatImageView ivTitle;
    private WaveRecordingView recordingView;
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private View rootEvaluationView;
    private FrameLayout mController;
    private TextView countDownView;
    private View bgContentBottom;

    private Disposable disposable;
    /**
     * This is the number shown in countDownView. Each tick lowers it by one, and zero ends the
     * countdown.
     */
    int countDownTime = 3;

    /**
     * Callback for taps on the progress icon.
     */
    public interface OnEvaluationProgressIconClickListener {
        void onClick();
    }

    public FollowLongEvaluationWidgets(Context context) {
        this(context, null);
    }

    public FollowLongEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLongEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the parent and attaching on, the inflated views become its children
        // and root is this view itself, so the whole widget gets the transparent background.
        View root = View.inflate(context, R.layout.follow_long_evaluation, this);
        root.setBackgroundColor(Color.TRANSPARENT);
        initView(root);
    }

    /**
     * This must run once after inflation, because every other method uses the views it finds.
     */
    private void initView(View view) {
        rootEvaluationView = view.findViewById(R.id.root);
        lottieView = view.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = view.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = view.findViewById(R.id.follow_read_evaluation_recording);
        ivProgress = view.findViewById(R.id.follow_read_iv_evaluation_progress);
        countDownView = view.findViewById(R.id.countDownView);
        ivTitle = view.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        ivProgress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still applies;
                // the tap is then reported to Sensors Data.
                if (clickListener != null)
                    clickListener.onClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both animations load the same asset, render in hardware and loop until cancelled.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.loop(true);
        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.loop(true);
    }


    private OnEvaluationProgressIconClickListener clickListener;

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener listener) {
        this.clickListener = listener;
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

    public View getEvaluationView() {
        return rootEvaluationView;
    }

    public void setController(FrameLayout controller) {
        this.mController = controller;
    }

    /**
     * This only drives the recording view; the countdown text and the Rx ticker are left as they
     * are.
     */
    public void startCountDown(long countDown) {
        recordingView.startCountDown(countDown);
    }

    public void stopCountDown() {
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Hides the whole widget and stops the recording countdown and both animations.
     */
    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * Any earlier ticker is disposed before the number is reset, so an old ticker cannot count
     * down the new value. Example: starting at 5, the ticks after 1 s to 5 s show 4, 3, 2, 1 and
     * 0. The fifth tick finishes the countdown, so take(6) never delivers its sixth value.
     */
    public void showTipsCountDown(CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        release();
        countDownTime = 5;
        countDownView.setText(String.valueOf(countDownTime));
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    countDownTime--;
                    countDownView.setText(String.valueOf(countDownTime));
                    if (countDownTime == 0) {
                        countDownView.setVisibility(GONE);
                        lottieView.setVisibility(VISIBLE);
                        lottieView.playAnimation();
                        lottieViewRight.setVisibility(VISIBLE);
                        lottieViewRight.playAnimation();
                        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_grey);
                        // release() runs before the callback, so a countdown the callback
                        // starts keeps running.
                        release();
                        if (callBack != null) callBack.onComplete();
                    }
                });
    }

    /**
     * Ends a countdown at once with the same final look as reaching zero, but the CallBack is not
     * called.
     */
    public void endCountDown() {
        recordingView.stopCountDown();
        countDownView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_grey);
        release();
    }

    /**
     * Gives the finished-countdown look without touching the ticker or the number.
     */
    public void showLottieView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_grey);
    }

    /**
     * Shows the number 3 without starting a ticker, the same start value showReciteCountDown uses.
     */
    public void hideLottieView() {
        lottieView.setVisibility(INVISIBLE);
        lottieViewRight.setVisibility(INVISIBLE);
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        countDownView.setVisibility(VISIBLE);
    }

    public void showCountDownView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        // Each animation starts offset by its own width, the left one to the right and the right
        // one to the left, and slides back in 100 ms. Before layout the width is 0, so no slide
        // shows.
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0).setDuration(100).start();
        recordingView.showCountDown();
    }

    /**
     * Does nothing when no ticker is held. Clearing the field lets later calls and the next
     * countdown see that nothing runs.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void showReciteCountDown(boolean fast, CallBack callBack) {
        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_wait);
        recordingView.showCountDown();
        countDownView.setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        lottieViewRight.setVisibility(VISIBLE);
        countDownTime = 3;
        countDownView.setText(String.valueOf(countDownTime));
        release();
        // The animations are visible from the start here and only begin playing at zero. Example:
        // fast ticks every 1000 ms, otherwise every 1100 ms, so zero comes on the third tick at 3
        // s or 3.3 s. The fourth value allowed by take(4) is never used because release() runs
        // first.
        disposable = Observable.interval(fast ? 1000 : 1100, TimeUnit.MILLISECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    countDownTime--;
                    countDownView.setText(String.valueOf(countDownTime));
                    if (countDownTime == 0) {
                        countDownView.setVisibility(GONE);
                        lottieView.playAnimation();
                        lottieViewRight.playAnimation();
                        ivTitle.setImageResource(R.drawable.follow_read_evaluation_bottom_title_grey);
                        release();
                        if (callBack != null) callBack.onComplete();
                    }
                });

    }

    /**
     * Called once when a timed countdown reaches zero, after its ticker is disposed.
     */
    public interface CallBack{
        void onComplete();
    }
}
