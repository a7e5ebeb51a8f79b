/*
 * Absolute-size span in dip that also shifts the span's baseline so its glyphs line up with the
 * bottom or vertical centre of the host view's text. On each draw-state update it measures the
 * tight bounds of the view text with the view's paint and of the span text with the span paint,
 * derives a baseline offset, and applies it to the paint; the measure pass reuses the offset kept
 * from the last draw pass.
 */
package com.jalrorix.simplifyspan.customspan;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class CustomAbsoluteSizeSpan extends AbsoluteSizeSpan {

    public String viewText;
    public String spanText;
    public Rect viewBounds = new Rect();
    public Rect spanBounds = new Rect();
    public TextView view;
    public int alignMode;
    public int baselineOffset;

    /**
     * 自定义AbsoluteSizeSpan
     *
     * @param spanText  span中的内容
     * @param alignMode 对齐方式（0:baseline; 1:bottom; 2:center）
     */
    public CustomAbsoluteSizeSpan(String viewText, String spanText, int size, TextView view, int alignMode) {
        // The true flag makes size a dip value, scaled by density.
        super(size, true);
        this.spanText = spanText;
        this.view = view;
        this.alignMode = alignMode;
        this.viewText = viewText;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Mode 3 keeps only the size change and applies no shift.
        if (alignMode == 3) {
            return;
        }
        Paint viewPaint = view.getPaint();
        viewPaint.getTextBounds(viewText, 0, viewText.length(), viewBounds);
        textPaint.getTextBounds(spanText, 0, spanText.length(), spanBounds);
        int viewHeight = viewBounds.height();
        int viewDis = viewBounds.bottom;
        int spanDis = spanBounds.bottom;
        // Difference in how far each text's glyphs reach below its baseline; subtracting it lines
        // up the glyph bottoms before aligning heights.
        int disMarign = viewDis - spanDis;
        // Mode 0 matches no case, so baselineOffset keeps its earlier value, which is 0 unless
        // computed before.
        switch (alignMode) {
            case 1:
                // Example: view bounds height 40 and bottom 8, span bounds height 20 and bottom 4
                // give disMarign 4 and offset 40 - 20 - 4 = 16; with mode 2 it is 20 - 10 - 4 = 6.
                baselineOffset = viewHeight - spanBounds.height() - disMarign; //底部对齐
                break;
            case 2:
                baselineOffset = viewHeight / 2 - spanBounds.height() / 2 - disMarign; //中线对齐
                break;
        }
        // Subtracting raises the span text, because a negative baseline shift moves it upward.
        textPaint.baselineShift -= baselineOffset;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
        // Uses the offset stored by the last updateDrawState, so measurement matches drawing only
        // after a draw-state pass has run.
        paint.baselineShift -= baselineOffset; // 控制span高度
    }
}
