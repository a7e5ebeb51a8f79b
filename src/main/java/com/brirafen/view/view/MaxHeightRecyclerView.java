/*
 * A RecyclerView whose measured height and width can be capped: onMeasure passes each incoming
 * spec through capSpec before calling RecyclerView's onMeasure. The height cap comes from the
 * maxHeight attribute or setMaxHeight, and the width cap only from setMaxWidth. A cap of 0 or less
 * leaves the spec unchanged.
 */
package com.brirafen.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import diyi.book.R;

/**
 * 此类功能为：当控件高度超出指定值时，显示为指定的高度
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;
    public int maxWidth;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopShaderRecyclerView);
        // getDimension returns pixels and the cast drops the fraction. With the attribute absent,
        // the cap is 0, which means no cap.
        maxHeight = (int) array.getDimension(R.styleable.TopShaderRecyclerView_maxHeight, 0);
        array.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap apply on the next measure pass.
        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a cap is set, it is combined with the parent's spec. For example, a
        // parent EXACTLY 300 with maxHeight 500 keeps this view at 300; a larger parent gives
        // AT_MOST the cap.
        int callIntWidth = capSpec(widthMeasureSpec, maxWidth);
        int callIntHeight = capSpec(heightMeasureSpec, maxHeight);
        super.onMeasure(callIntWidth, callIntHeight);
    }

    private static int capSpec(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST cap. So an EXACTLY spec
        // above the cap also turns into AT_MOST, and the view may end up smaller than the parent
        // asked.
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }

}
