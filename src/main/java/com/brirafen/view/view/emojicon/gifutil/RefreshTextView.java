/*
 * Redraws the text view about every 100 ms for as long as it exists, so text content that changes
 * between frames keeps being repainted. Each constructor starts the loop.
 */
package com.brirafen.view.view.emojicon.gifutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RefreshTextView extends AppCompatTextView {
    public RefreshTextView(Context context) {
        super(context);
        refresh();
    }

    private void refresh() {
        this.postInvalidate();
        // Each tick calls refresh again, so the loop reschedules itself indefinitely.
        this.postDelayed(() -> tick(RefreshTextView.this), 100L);
    }

    public static void tick(RefreshTextView textView) {
        textView.refresh();
    }

    public RefreshTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public RefreshTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refresh();
    }
}
