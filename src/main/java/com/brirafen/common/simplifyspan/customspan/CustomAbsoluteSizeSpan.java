/*
 * Text-size span that also moves its text's baseline relative to the hosting TextView's text. When
 * drawing, it measures both strings' bounds, computes a shift from their heights and bottom gap,
 * and lowers the baseline by it. Measuring then reuses that stored shift.
 */
package com.brirafen.common.simplifyspan.customspan;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class CustomAbsoluteSizeSpan extends AbsoluteSizeSpan {
    public TextView textView;
    /**
     * 1 and 2 pick the two shift formulas below, 3 skips all adjustment, and any other value
     * reapplies the last computed shift.
     */
    public int alignType;
    /**
     * Computed in updateDrawState and reused by updateMeasureState, so measuring before the first
     * draw shifts by 0.
     */
    public int baselineShift;
    public String spanText;
    public Rect viewTextBounds;
    public Rect spanTextBounds;
    public String viewText;

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);

        // alignType 为 3 时不调整基线
        if (alignType==3)return;
        // Needs textView, viewText, spanText and both Rects set beforehand; both Rects are
        // overwritten on each call.
        Paint textViewPaint = textView.getPaint();
        textViewPaint.getTextBounds(viewText, 0, viewText.length(), viewTextBounds);
        ds.getTextBounds(spanText, 0, spanText.length(), spanTextBounds);

        int textViewHeight = viewTextBounds.height();
        int bottomDiff = viewTextBounds.bottom - spanTextBounds.bottom;
        switch (alignType) {
            case 1:
                // E.g. view text height 40, span height 20, bottomDiff 2: 40 - 20 - 2 = 18, and
                // ds.baselineShift drops by 18.
                baselineShift = textViewHeight - spanTextBounds.height() - bottomDiff;
                break;
            case 2:
                // Integer division truncates: view height 41, span height 21, bottomDiff 2 gives
                // (20 - 10) - 2 = 8.
                baselineShift = (textViewHeight / 2 - spanTextBounds.height() / 2) - bottomDiff;
                break;
        }
        ds.baselineShift -= baselineShift;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        super.updateMeasureState(tp);
        tp.baselineShift -= baselineShift;
    }

    protected CustomAbsoluteSizeSpan() {
        super(0);
    }
}
