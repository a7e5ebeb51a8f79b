/*
 * Gives each RecyclerView item a top offset of spacing pixels, except the item at adapter position
 * 0.
 */
package com.brirafen.tools.recycle;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item之间设置间距的类，第一个 item 上方不留间距
 */
public class VerticalSpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults to 0, which leaves no gap until it is set.
     */
    public int spacing;


    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = spacing;

        int pos = parent.getChildAdapterPosition(view);

        // A view being removed reports NO_POSITION (-1), so it keeps the spacing.
        if (pos == 0) {
            outRect.top = 0;
        }

    }
}
