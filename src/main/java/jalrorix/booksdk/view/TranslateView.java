package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Logger2;

/**
 * 逐行遮罩的翻译动画TextView
 */
public class TranslateView extends AppCompatTextView {
    private static final String TAG = "TranslateView";
    /**
     * Fill colour shared by all three mask views.
     */
    private final int maskColor = 0xb3ffffff;
    /**
     * The only mask that animates; startAnim moves and resizes it for every line after the first.
     */
    private View firstLineMask;
    private View lastLineMask;
    private View otherLineMask;
    /**
     * Per-line data keyed by line index from 0, rebuilt by each init; null before the first init,
     * which startAnim checks.
     */
    private SparseArray<LineDetailModel> lineArray;
    /**
     * Total reveal time in milliseconds, shared out between lines by width.
     */
    private long duration;
    /**
     * Height of the first and last masks, and the row size used to clamp the last mask.
     */
    private int lineHeight;
    private int tvWidth;
    private int tvHeight;
    private int tvPaddingStart;
    private int tvPaddingEnd;
    private int tvPaddingTop;
    private int tvPaddingBottom;
    private ObjectAnimator animator;
    private ObjectAnimator scrollAnim;
    /**
     * Widest line from index 1 on; sets the width of the middle mask.
     */
    private int maxLineWidth;
    /**
     * Sum of all line widths, the divisor for each line's share of duration.
     */
    private int totalWidth;
    private boolean isStartedAnimButBlock;
    /**
     * Line at the view's bottom edge when init measured; reaching the line just above it starts
     * scrolling.
     */
    private int lastVisibleLineNumber;
    /**
     * scrollTo takes an absolute position, so each slide targets one more line offset: with 48 px
     * between lines the first slide goes to 48 and the second to 96.
     */
    private int scrollCount = 1;
    private long delay;
    /**
     * Guards startTranslate; only endAnim clears it.
     */
    private boolean isStartAnim;

    /**
     * ObjectAnimator finds these accessors by property name ("trueWidth", "ScrollY"), so renaming
     * them breaks the animators.
     */
    public static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getTrueWidth() {
            return mTarget.getLayoutParams().width;
        }

        /**
         * Writing the layout width and requesting layout lets the parent ConstraintLayout reapply
         * the mask's constraints and margins on every frame.
         */
        public void setTrueWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getScrollY() {
            return mTarget.getScrollY();
        }

        public void setScrollY(int scrollY) {
            mTarget.scrollTo(0, scrollY);
        }
    }

    public TranslateView(Context context) {
        this(context, null);
    }

    public TranslateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs a ConstraintLayout parent, since the params are ConstraintLayout.LayoutParams tied to
     * this view's id.
     */
    private void addFirstLineMask() {
        if (firstLineMask != null) {
            ((ViewGroup) getParent()).removeView(firstLineMask);
        }
        int firstLineTop = lineArray.get(0).top;
        int width = lineArray.get(0).width;

        //设置左边遮罩
        View maskView = new View(getContext());
        maskView.setId(generateViewId());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, lineHeight);
        layoutParams.topToTop = getId();
        layoutParams.rightToRight = getId();
        // With the right edge pinned to this view's right, this margin puts the mask's left edge
        // at the start padding: view width 1000, padding 20 and line width 600 give margin 380 and
        // a mask over x 20 to 620.
        layoutParams.rightMargin = tvWidth - width - tvPaddingStart;
        layoutParams.topMargin = firstLineTop;
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundColor(maskColor);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(maskView);
        }
        firstLineMask = maskView;
    }

    /**
     * 添加最后行的遮罩
     */
    private void addLastLineMask() {
        if (lastLineMask != null) {
            ((ViewGroup) getParent()).removeView(lastLineMask);
        }
        // A single line is covered by the first mask alone.
        if (lineArray.size() > 1) {
            int lastLineTop = lineArray.get(lineArray.size() - 1).top;
            // If the last line lies below the visible area, the mask is raised to the bottom row
            // inside the padding so it covers text actually on screen.
            if (lastVisibleLineNumber < lineArray.size() - 1) {
                lastLineTop = Math.min(lastLineTop, tvHeight - tvPaddingBottom - lineHeight);
            }
            int width = lineArray.get(lineArray.size() - 1).width;
            //设置左边遮罩
            View maskView = new View(getContext());
            maskView.setId(generateViewId());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, lineHeight);
            layoutParams.topToTop = getId();
            layoutParams.rightToRight = getId();
            layoutParams.rightMargin = tvWidth - width - tvPaddingStart;
            layoutParams.topMargin = lastLineTop;
            maskView.setLayoutParams(layoutParams);
            maskView.setBackgroundColor(maskColor);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).addView(maskView);
            }
            lastLineMask = maskView;
        }
    }

    /**
     * 添加其他行(第一行与最后行之间)的遮罩
     */
    private void addOtherLineMask() {
        if (otherLineMask != null) {
            ((ViewGroup) getParent()).removeView(otherLineMask);
        }
        // Uses firstLineMask and lastLineMask as anchors, so it must run after both other add
        // methods.
        if (!(lineArray.size() > 1)) {
            return;
        }
        lineArray.get(1);

        //设置左边遮罩
        View maskView = new View(getContext());
        maskView.setId(generateViewId());
        // Height 0, with top tied to the first mask's bottom and bottom tied to the last mask's
        // top, makes this mask fill exactly the rows between them.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(maxLineWidth, 0);
        layoutParams.topToBottom = firstLineMask.getId();
        layoutParams.bottomToTop = lastLineMask.getId();
        layoutParams.rightToRight = getId();
        int rightMargin = tvWidth - maxLineWidth - tvPaddingStart;
        layoutParams.rightMargin = rightMargin;
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundColor(maskColor);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(maskView);
        }
        otherLineMask = maskView;
    }

    private void startAnim(int lineNumber) {
        // Nothing can be timed without data or a duration; the flag lets init start again.
        if (lineArray == null || lineArray.get(lineNumber) == null || duration == 0) {
            Logger2.log(TAG, Log.VERBOSE, "startAnim,lineArray为空");
            isStartedAnimButBlock = true;
            return;
        }

        int maskToWidth = lineArray.get(lineNumber).width;
        // A 300 px line out of 1200 px total, with a 4000 ms duration, runs for 1000 ms.
        long mDuration = (long) (maskToWidth * 1.0f / totalWidth * duration);
        //行数需要大于1行并且是最后一行,并且是可视行隐藏,才需要启动滑动
        boolean isSlide = lineNumber >= lastVisibleLineNumber - 1
                && lastVisibleLineNumber < getLineCount() - 1
                && lineArray.get(lineNumber) != null
                && lineArray.get(lineNumber - 1) != null;
        if (isSlide) {
            // Uses the spacing between this line and the previous one as the size of one scroll
            // step.
            int lineOffsetY = lineArray.get(lineNumber).top - lineArray.get(lineNumber - 1).top;
            ViewWrapper viewWrapper = new ViewWrapper(this);
            if (scrollAnim != null) {
                scrollAnim.cancel();
            }
            scrollAnim = ObjectAnimator.ofInt(viewWrapper, "ScrollY", lineOffsetY * scrollCount);
            Logger2.log(TAG, Log.VERBOSE, "滑动翻译：" + lineOffsetY * scrollCount);
            scrollAnim.setDuration(200);
            scrollAnim.start();
            scrollCount++;
        }
        if (lineNumber > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) firstLineMask.getLayoutParams();
            // While sliding, the mask keeps its top because the text moves up under it.
            if (!isSlide) {
                layoutParams.topMargin = lineArray.get(lineNumber).top;
            }
            layoutParams.width = maskToWidth;
            // Same margin rule as when the mask was added, so the mask's right edge sits at the
            // end of the new line.
            layoutParams.rightMargin = tvWidth - maskToWidth - tvPaddingStart;
            firstLineMask.requestLayout();
        }
        ViewWrapper viewWrapper = new ViewWrapper(firstLineMask);
        if (animator != null) {
            animator.cancel();
        }
        // Posted so the animator starts after the layout change above is applied.
        firstLineMask.post(new Runnable() {
            @Override
            public void run() {
                Logger2.log(TAG, Log.VERBOSE, "开始动画");
                // Cancelled again because another call may have created an animator between
                // posting and running.
                if (animator != null) {
                    animator.cancel();
                }
                // The width shrinks while the right margin stays fixed, so the left edge moves
                // right and the text appears from the start of the line.
                animator = ObjectAnimator.ofInt(viewWrapper, "trueWidth", maskToWidth, 0);
                animator.setDuration(mDuration);
                if (lineNumber == 0 && delay > 0) {
                    animator.setStartDelay(delay);
                }
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (animation instanceof ValueAnimator) {
                            float animatedFraction = ((ValueAnimator) animation).getAnimatedFraction();
                            delay = 0;
                            // Only a run that reached its end value moves on; a cancel that stops
                            // it partway ends the chain here.
                            if (animatedFraction == 1) {
                                if (lineNumber < getLineCount() - 1) {
                                    startAnim(lineNumber + 1);

                                    // From here the moving mask covers the last line itself, so
                                    // the last and middle masks are taken away.
                                    if (lineNumber == getLineCount() - 2 && getParent() != null) {
                                        ((ViewGroup) getParent()).removeView(lastLineMask);
                                        ((ViewGroup) getParent()).removeView(otherLineMask);
                                    }
                                }
                            }
                        }
                    }
                });
                animator.start();
            }
        });

    }

    /**
     * Cancelling the line animator ends the chain, since its end callback sees an unfinished
     * fraction.
     */
    public void endAnim() {
        isStartAnim = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void init() {
        init(0);
    }

    /**
     * Resets state at once, but measures in a posted runnable because line data needs the layout
     * and the view's size.
     */
    public void init(long delay) {
        if (animator != null) {
            animator.cancel();
        }
        this.delay = delay;
        setIncludeFontPadding(false);
        lineArray = new SparseArray<>();
        setScrollY(0);
        scrollCount = 1;
        setMovementMethod(ScrollingMovementMethod.getInstance());
        post(() -> {
            int lineCount = getLineCount();
            tvHeight = getHeight();
            tvWidth = getWidth();
            getPaint().setTextSize(getTextSize());
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
            Layout layout = getLayout();
            // With no layout, no line data or masks are made and no animation starts.
            if (layout == null) {
                return;
            }
            String text = getText().toString();
            tvPaddingStart = getPaddingStart();
            tvPaddingEnd = getPaddingEnd();
            tvPaddingTop = getPaddingTop();
            tvPaddingBottom = getPaddingBottom();
            maxLineWidth = 0;
            totalWidth = 0;
            Logger2.log(TAG, Log.VERBOSE, "lineCount:" + lineCount);
            for (int i = 0, startIndex = 0; i < lineCount; i++) {
                int endIndex = layout.getLineEnd(i);
                String line = text.substring(startIndex, endIndex);
                float trrrr = layout.getLineWidth(i);
                if (i > 0 && i <= lineCount - 1) {
                    maxLineWidth = (int) Math.max(trrrr, maxLineWidth);
                }
                // The top includes the top padding so it can serve directly as a margin from this
                // view's top.
                lineArray.put(i, new LineDetailModel(line, (int) layout.getLineWidth(i), layout.getLineTop(i) + tvPaddingTop));
                totalWidth += trrrr;
                startIndex = endIndex;
            }

            lastVisibleLineNumber = layout.getLineForVertical(getScrollY() + tvHeight);

            if (lineArray.size() > 0) {
                addFirstLineMask();
                addLastLineMask();
                addOtherLineMask();
            }
            boolean isAnimRun = animator != null && animator.isRunning();
            Logger2.log(TAG, Log.VERBOSE, "init,isStartedAnimButBlock=" + isStartedAnimButBlock + "-animator:" + isAnimRun);
            // Leaves a running animation alone unless an earlier start was blocked.
            if (isStartedAnimButBlock || !isAnimRun) {
                isStartedAnimButBlock = false;
                startAnim(0);
            }
        });
    }

    /**
     * The masks live in the parent, so they must be hidden and shown alongside this view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (firstLineMask != null) {
            firstLineMask.setVisibility(visibility);
        }
        if (otherLineMask != null) {
            otherLineMask.setVisibility(visibility);
        }
        if (lastLineMask != null) {
            lastLineMask.setVisibility(visibility);
        }
    }

    /**
     * Detaches all three masks and hides them, but the fields keep their references.
     */
    public void removeMask() {
        if (getParent() instanceof ViewGroup) {
            if (otherLineMask != null) {
                ((ViewGroup) getParent()).removeView(otherLineMask);
                otherLineMask.setVisibility(View.GONE);
            }
            if (firstLineMask != null) {
                ((ViewGroup) getParent()).removeView(firstLineMask);
                firstLineMask.setVisibility(View.GONE);
            }
            if (lastLineMask != null) {
                ((ViewGroup) getParent()).removeView(lastLineMask);
                lastLineMask.setVisibility(View.GONE);
            }
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Consumes every touch without passing it on, so the user can't scroll or tap the text; only
     * scrollAnim moves it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Posted to run after pending layout; calls after the first do nothing until endAnim resets
     * the guard.
     */
    public void startTranslate() {
        post(() -> {
            if (!isStartAnim) {
                isStartAnim = true;
                startAnim(0);
            }
        });
    }

    /**
     * One line's text, pixel width, and top offset from this view's top edge.
     */
    public static class LineDetailModel {
        int width;
        int top;
        String text;

        public LineDetailModel(String text, int width, int top) {
            this.text = text;
            this.width = width;
            this.top = top;
        }

        @NonNull
        @Override
        public String toString() {
            return "text =" + text + " width " + width + " top=" + top;
        }
    }
}
