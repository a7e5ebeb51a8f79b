package com.example.exoaudioplayer.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The thin progress line shown under the video while the control bar is hidden. */
public class ProgressView extends ProgressBar {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
