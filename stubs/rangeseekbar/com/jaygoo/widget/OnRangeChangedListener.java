/*
 * Stand-in for com.jaygoo.widget.OnRangeChangedListener (the RangeSeekBar library, not served):
 * the bar's change and touch callbacks.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
