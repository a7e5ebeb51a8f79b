/*
 * Stand-in for com.jaygoo.widget.RangeSeekBar (the RangeSeekBar library, not served by a Maven
 * registry): a one-thumb bar over android.widget.SeekBar with the members the app calls; its
 * range is the SeekBar's (0..100 by default, as the library's).
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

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

    private List<Integer> stepsDrawable = new ArrayList<>();

    /** The step markers' drawables, drawn evenly along the bar from its start. */
    public void setStepsDrawable(List<Integer> drawables) {
        stepsDrawable = new ArrayList<>(drawables);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = stepsDrawable.size();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int size = getHeight() / 3;
        for (int i = 0; i < n; i++) {
            Drawable d = getContext().getDrawable(stepsDrawable.get(i));
            if (d == null) continue;
            int cx = getPaddingLeft() + (n == 1 ? 0 : width * i / (n - 1));
            d.setBounds(cx - size / 2, getHeight() / 2 - size / 2, cx + size / 2, getHeight() / 2 + size / 2);
            d.draw(canvas);
        }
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
