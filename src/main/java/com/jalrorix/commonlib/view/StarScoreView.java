/*
 * Shows a score as two lines of text: the number, then three star characters, filled for each star
 * that stars() grants and hollow for the rest. getRealScore returns the last score passed to
 * setScore, or 0 before any call.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An evaluation score with its stars: three from 85, two from 60, one from 34 (the star bands
 * of Utils.getStarText).
 */
public class StarScoreView extends AppCompatTextView {
    private int realScore;

    public StarScoreView(Context context) {
        super(context);
    }

    public StarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int stars(int score) {
        // The bands are checked from the top down, so 85 gives 3, 59 gives 1 and any negative
        // score gives 0.
        return score >= 85 ? 3 : score >= 60 ? 2 : score >= 34 ? 1 : 0;
    }

    public void setScore(int score) {
        realScore = score;
        int stars = stars(score);
        StringBuilder text = new StringBuilder().append(score).append('\n');
        for (int i = 0; i < 3; i++) {
            text.append(i < stars ? '★' : '☆');
        }
        setText(text);
    }

    public int getRealScore() {
        return realScore;
    }
}
