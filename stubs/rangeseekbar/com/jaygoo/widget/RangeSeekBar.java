/*
 * Stand-in for com.jaygoo.widget.RangeSeekBar (the RangeSeekBar library, not served by a Maven
 * registry): a one-thumb bar over android.widget.SeekBar with the members the app calls; its
 * range is the SeekBar's (0..100 by default, as the library's).
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBar extends android.widget.SeekBar {

    private final SeekBar leftSeekBar = new SeekBar(this);
    private OnRangeChangedListener rangeListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the thumb to value (within the range). */
    public void setProgress(float value) {
        super.setProgress(Math.round(value));
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        rangeListener = listener;
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                float value = leftSeekBar.getProgress();
                rangeListener.onRangeChanged(RangeSeekBar.this, value, value, fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar bar) {
                rangeListener.onStartTrackingTouch(RangeSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar bar) {
                rangeListener.onStopTrackingTouch(RangeSeekBar.this, true);
            }
        });
    }

    /** The library's thumb: its value in the bar's range. */
    public static class SeekBar {
        private final RangeSeekBar bar;

        SeekBar(RangeSeekBar bar) {
            this.bar = bar;
        }

        public float getProgress() {
            return bar.getProgress();
        }
    }
}
