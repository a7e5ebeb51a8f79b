package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import diyi.book.databinding.RecordScoreTextLayoutBinding;

/**
 * One part of an evaluation score: the number with its unit, and what it measures (fluency,
 * integrity, pronunciation).
 */
public class RecordScoreTextView extends FrameLayout {
    private final RecordScoreTextLayoutBinding binding;

    public RecordScoreTextView(Context context) {
        this(context, null);
    }

    public RecordScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = RecordScoreTextLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The score is shown as a whole number.
     */
    public void setRecordScore(float score, String unit, String type) {
        binding.score.setText(String.valueOf(Math.round(score)));
        binding.unit.setText(unit);
        binding.type.setText(type);
    }
}
