/*
 * Wraps the inflated follow-read evaluation layout and keeps references to its subviews, so
 * callers can show content text, a loading label, a recording countdown and two looping voice
 * animations. The constructor inflates the layout and routes taps on the progress icon to an
 * optional listener, with a SensorsData click track on every tap. showCountDownView makes both
 * animations visible and slides them in from opposite sides, then shows the recording countdown;
 * startCountDown hands a time to the recording view; hide makes the widget GONE, stops the
 * countdown and cancels both animations. Getters expose the icon, its on-screen bounds and other
 * subviews so callers can position guides around them.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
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

public class FollowReadEvaluationWidgets extends FrameLayout {

    private LottieAnimationView lottieView;
    private LottieAnimationView lottieViewRight;
    private WaveRecordingView recordingView;
    private AppCompatTextView tvContent;
    private View contentGroup; // 内容放置
    private View bgContentBottom; // 内容底部的背景（半透）
    private AppCompatImageView ivProgress; // 评测的按钮
    private View rootEvaluationView; // 评测的 view
    private AppCompatImageView ivTitle;
    private TextView tvLoading;

    private Typeface typeface;

    private OnEvaluationProgressIconClickListener clickListener;

    public FollowReadEvaluationWidgets(Context context) {
        this(context, null);
    }

    public FollowReadEvaluationWidgets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowReadEvaluationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this widget as root, inflate attaches the layout and returns the root itself, so
        // the transparent background is applied to this FrameLayout.
        View view = inflate(context, R.layout.follow_read_evaluation, this);
        view.setBackgroundColor(Color.TRANSPARENT);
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
        ivTitle = view.findViewById(R.id.follow_read_evaluation_bottom_iv_title);
        tvLoading = view.findViewById(R.id.tv_follow_read_evaluation_loading);
        ivProgress.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is optional; when none is set the tap is still tracked below.
                if (clickListener != null) {
                    clickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both animations use the same asset in hardware render mode and loop, so once played they
        // run until hide cancels them.
        lottieView.setAnimation("voice_lottie.json");
        lottieView.setRenderMode(RenderMode.HARDWARE);
        lottieView.loop(true);
        lottieViewRight.setAnimation("voice_lottie.json");
        lottieViewRight.setRenderMode(RenderMode.HARDWARE);
        lottieViewRight.loop(true);

        // Lets text taller than the cap from setMaxHeight scroll inside the view.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
    }

    public View getBgContentBottom() {
        return bgContentBottom;
    }

    /**
     * 评测的整体 view
     */
    public View getEvaluationContentView() {
        return contentGroup;
    }

    /**
     * 评测开始的按钮
     */
    public View getEvaluationProgressView() {
        return ivProgress;
    }

    /**
     * Builds screen-space bounds from the icon's measured size and getLocationOnScreen, e.g. an
     * icon at (100, 800) measured 120x120 gives RectF(100, 800, 220, 920); before measuring the
     * size is 0, so the rect collapses to a point.
     */
    public RectF getEvaluationRect() {
        if (ivProgress == null) {
            return null;
        }
        int width = ivProgress.getMeasuredWidth();
        int height = ivProgress.getMeasuredHeight();

        int location[] = new int[2];
        ivProgress.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];

        return new RectF(left, top, left + width, top + height);
    }

    public View getEvaluationTitle() {
        return ivTitle;
    }

    /**
     * 评测的根节点
     */
    public View getEvaluationView() {
        return rootEvaluationView;
    }

    /**
     * The widget is hidden first, then the countdown is stopped and both animations are cancelled,
     * so none of them keep running while it is GONE.
     */
    public void hide() {
        setVisibility(GONE);
        recordingView.stopCountDown();
        lottieView.setVisibility(GONE);
        lottieViewRight.setVisibility(GONE);
        lottieView.cancelAnimation();
        lottieViewRight.cancelAnimation();
    }

    /**
     * The text view's typeface is cached on the first call, and later calls with keepTypeface
     * false restore that cached one, undoing any typeface a caller set afterwards. Null or empty
     * content only hides the view and leaves the old text in place. scrollTo(0, 0) resets
     * scrolling left by the movement method, so new text starts at the top.
     */
    public void setEvaluationContent(String content, boolean keepTypeface) {
        if (typeface == null) {
            typeface = tvContent.getTypeface();
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            if (!keepTypeface) {
                tvContent.setTypeface(typeface);
            }
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
            tvContent.scrollTo(0, 0);
        }
    }

    /**
     * Shows the loading label when the flag is true and removes it from layout otherwise.
     */
    public void setEvaluationLoadingShowing(boolean isShoring) {
        tvLoading.setVisibility(isShoring ? VISIBLE : GONE);
    }

    public void setMaxHeight(int maxHeight) {
        tvContent.setMaxHeight(maxHeight);
    }

    public void setOnEvaluationProgressIconClickListener(OnEvaluationProgressIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each animation starts offset by its own width and moves back to 0 over 100 ms: the left one
     * from the right, the right one from the left. Before layout getWidth is 0, so the views
     * appear with no slide.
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

    public void startCountDown(long time) {
        recordingView.startCountDown(time);
    }

    /**
     * Called on every progress-icon tap; it receives no view, so callers use
     * getEvaluationProgressView when they need the icon.
     */
    public interface OnEvaluationProgressIconClickListener {
        void onClick();
    }
}
