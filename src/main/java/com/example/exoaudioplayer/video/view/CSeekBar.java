/*
 * An AppCompatSeekBar with only the two-argument constructor, so it is built from layout XML.
 */
package com.example.exoaudioplayer.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The control bar's seek bar. */
public class CSeekBar extends AppCompatSeekBar {
    public CSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
