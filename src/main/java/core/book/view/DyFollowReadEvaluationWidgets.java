/*
 * Inflates the evaluation layout into this frame and exposes its pieces so callers can position,
 * show or hide them. It drives a recording state. showCountDownView reveals two voice Lottie
 * animations that slide into place and shows the wave view's countdown; startCountDown starts that
 * countdown with a total time. hide stops the countdown and cancels both animations. It also shows
 * evaluation text that scrolls when taller than its max height and a loading label, and forwards
 * taps on the progress icon to a registered listener.
 */
package core.book.view;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.jalrorix.commonlib.view.WaveRecordingView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

/**
 * Description: 测评状态 layout
 */

public class DyFollowReadEvaluationWidgets extends FrameLayout {

    private View rootEvaluationView;
    /**
     * 录音动画
     */
    private LottieAnimationView lottieView, lottieViewRight;
    private WaveRecordingView recordingView;
    /**
     * 进度View
     */
    private AppCompatImageView ivProgress;
    private AppCompatImageView ivTitle;
    private View contentGroup;
    private View bgContentBottom;
    private TextView tvLoading;
    private AppCompatTextView tvContent;

    public DyFollowReadEvaluationWidgets(Context context) {
        this(context, null);
    }

    public DyFollowReadEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyFollowReadEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout as a child, so the returned view
        // is this frame itself.
        View view = View.inflate(context, R.layout.dy_follow_read_evaluation, this);
        view.setBackgroundColor(0x00000000);
        initView(view);
    }

    private void initView(View view) {
        rootEvaluationView = view.findViewById(R.id.root);

        lottieView = (LottieAnimationView) view.findViewById(R.id.follow_read_lottie_view);
        lottieViewRight = (LottieAnimationView) view.findViewById(R.id.follow_read_lottie_view_right);
        recordingView = (WaveRecordingView) view.findViewById(R.id.follow_read_evaluation_recording);
        tvContent = (AppCompatTextView) view.findViewById(R.id.follow_read_evaluation_tv_content);
        contentGroup = view.findViewById(R.id.follow_read_evaluation_content_group);
        bgContentBottom = view.findViewById(R.id.follow_read_bg_content_bottom);
        ivProgress = (AppCompatImageView) view.findViewById(R.id.follow_read_iv_evaluation_progress);
        ivTitle = (AppCompatImageView) view.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        tvLoading = (TextView) view.findViewById(R.id.tv_follow_read_evaluation_loading);

        // Taps are ignored until a listener is registered; the analytics helper records the click
        // in either case.
        ivProgress.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both animations load the same asset and render in hardware mode.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.enableMergePathsForKitKatAndAbove(true);
        // Lets the content text scroll vertically once it exceeds the height set through
        // setMaxHeight.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
    }

    public View getBgContentBottom() {
        return bgContentBottom;
    }

    public View getEvaluationContentView() {
        return contentGroup;
    }

    public View getEvaluationProgressView() {
        return ivProgress;
    }

    /**
     * Returns the progress icon's bounds in screen coordinates, not parent coordinates; before it
     * is measured, width and height are 0 and the rect collapses to a point.
     */
    public RectF getEvaluationRect() {
        if (ivProgress == null) {

            return null;
        }
        final int width = ivProgress.getMeasuredWidth();
        final int height = ivProgress.getMeasuredHeight();
        int[] location = new int[2];
        ivProgress.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + width, location[1] + height);
    }

    public View getEvaluationTitle() {
        return ivTitle;
    }

    public View getEvaluationView() {
        return rootEvaluationView;
    }

    /**
     * Besides hiding the whole widget, stops the countdown and halts both animations so they do
     * not keep running while invisible.
     */
    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.setVisibility(GONE);
        lottieViewRight.setVisibility(GONE);
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    public void setEvaluationContent(String content) {
        // Null or empty text hides the content view instead of showing a blank area.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
            // Resets any scroll left over from earlier text, so new content starts at its first
            // line.
            tvContent.scrollTo(0, 0);
        }
    }

    public void setEvaluationLoadingShowing(boolean showing) {
        tvLoading.setVisibility(showing ? VISIBLE : GONE);
    }


    public void setMaxHeight(int max){
        tvContent.setMaxHeight(max);
    }

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener listener) {
        clickListener = listener;
    }

    public interface OnEvaluationProgressIconClickListener {
        void onClick();
    }

    private OnEvaluationProgressIconClickListener clickListener;

    public void showCountDownView() {
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
        lottieViewRight.setVisibility(VISIBLE);
        lottieViewRight.playAnimation();
        // The left animation starts one width to the right and the right one starts one width to
        // the left; both slide back to their laid-out positions over 100 ms. Before layout the
        // widths are 0, so they simply appear in place.
        lottieView.setTranslationX(lottieView.getWidth());
        lottieView.animate().translationX(0f).setDuration(100).start();
        lottieViewRight.setTranslationX(-lottieViewRight.getWidth());
        lottieViewRight.animate().translationX(0f).setDuration(100).start();
        recordingView.showCountDown();
    }

    /**
     * Hands the total time to the wave view, which runs the countdown itself; hide stops it.
     */
    public void startCountDown(long totalTime) {
        recordingView.startCountDown(totalTime);
    }
}
