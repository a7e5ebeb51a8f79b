/*
 * Sizes its children to a box with a fixed width-to-height ratio, taken from the aspectRatio
 * attribute or setAspectRatio. onMeasure enlarges one side of the offered size to match the ratio
 * and hands the result to FrameLayout as exact specs.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import diyi.book.R;

/**
 * 固定宽高比的 {@link android.widget.FrameLayout}
 */

public class FixedAspectRatioFrameLayout extends FrameLayout {

    /**
     * The desired aspect ratio. The value is ratio of width/height.
     * Its behavior is undefined if the value is 0 or negative.
     */
    private float mAspectRatio;
    /**
     * Defaults to 4:3 when the attribute is absent, including for the one-argument constructor.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        mAspectRatio = arr.getFloat(R.styleable.FixedAspectRatioFrameLayout_aspectRatio, 4f / 3);
        arr.recycle();
    }

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidthSpec = widthMeasureSpec;
        int newHeightSpec = heightMeasureSpec;
        // Only the sizes are used; the spec modes are ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int newWidth = (int) (1f * width / mAspectRatio);
        // The shorter side is enlarged, so the result is never smaller than the offered size; with
        // ratio 4/3, 400x200 becomes 400x300 and 300x300 becomes 400x300.
        if (width > height * mAspectRatio) {
            height = newWidth;
        } else {
            width = (int) (height * mAspectRatio);
        }
        // EXACTLY makes FrameLayout take this size whatever its children ask for.
        newWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(newWidthSpec, newHeightSpec);
    }

    /**
     * No new layout is requested here; the ratio applies at the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }
}
