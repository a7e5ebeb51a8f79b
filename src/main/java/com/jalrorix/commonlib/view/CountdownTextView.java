/*
 * Both constructors pass straight to AppCompatTextView; the class adds no counting, timing or
 * drawing of its own.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a countdown.
 */
public class CountdownTextView extends AppCompatTextView {
    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
