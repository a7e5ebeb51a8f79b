/*
 * Both constructors pass straight to AppCompatImageView, so the view adds no drawing or state of
 * its own.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The sound icon of an audio item.
 */
public class NBSoundView extends AppCompatImageView {
    public NBSoundView(Context context) {
        super(context);
    }

    public NBSoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
