/*
 * An EditText that skips its own text drawing and paints a centred row of square boxes, putting
 * the i-th character, or a dot, into box i. setBoxCount sets both how many boxes are drawn and the
 * input length filter. Every setter triggers a redraw, and a TextWatcher redraws and notifies the
 * listener after each edit, including clearInput.
 */
package com.brirafen.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A row of boxes, one digit each (or a dot for a password); the listener hears the text and its
 * length after each change.
 */
public class PasswordInputView extends AppCompatEditText {

    public interface TextLenChangeListener {
        void onTextLenChange(CharSequence text, int len);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Six boxes by default; the constructor hands this to setBoxCount so the length filter matches
     * from the start.
     */
    private int boxCount = 6;
    private float boxRadius;
    private float boxMarge;
    private boolean isDot;
    private float textPaintSize;
    private TextLenChangeListener listener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number-class input brings up the numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setBoxCount(boxCount);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#B0B8C4"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // The length is the number of filled boxes.
                if (listener != null) listener.onTextLenChange(s, s.length());
            }
        });
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
        // setFilters replaces every filter set before, leaving only this length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxCount)});
        invalidate();
    }

    public void setBoxRadius(float boxRadius) {
        this.boxRadius = boxRadius;
        invalidate();
    }

    public void setBoxMarge(float boxMarge) {
        this.boxMarge = boxMarge;
        invalidate();
    }

    public void setIsDot(boolean isDot) {
        this.isDot = isDot;
        invalidate();
    }

    public void setTextLenChangeListener(TextLenChangeListener listener) {
        this.listener = listener;
    }

    /** The digits' size in px; 0 sizes them to half a box. */
    public void setTextPaintSize(float textPaintSize) {
        this.textPaintSize = textPaintSize;
        invalidate();
    }

    public void clearInput() {
        // Setting empty text runs the watcher, so the boxes empty and the listener hears length 0.
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = boxPaint.getStrokeWidth();
        // Box side is the smaller of the width share left after the gaps and the height less one
        // stroke: width 660, 6 boxes and gap 12 give (660 - 60) / 6 = 100.
        float box = Math.min((getWidth() - boxMarge * (boxCount - 1)) / boxCount, getHeight() - stroke);
        // Splits the leftover width evenly on both sides so the row is centred.
        float left = (getWidth() - box * boxCount - boxMarge * (boxCount - 1)) / 2;
        float top = (getHeight() - box) / 2;
        CharSequence text = getText() == null ? "" : getText();
        // With no size set, characters are half the box side, e.g. 50 px in a 100 px box.
        textPaint.setTextSize(textPaintSize > 0 ? textPaintSize : box / 2);
        for (int i = 0; i < boxCount; i++) {
            RectF r = new RectF(left, top, left + box, top + box);
            // Inset by half the stroke so the outline stays within the box's square.
            r.inset(stroke / 2, stroke / 2);
            canvas.drawRoundRect(r, boxRadius, boxRadius, boxPaint);
            // Boxes beyond the text's length are drawn empty.
            if (i < text.length()) {
                if (isDot) {
                    // In dot mode the dot's radius is an eighth of the box side, whatever was
                    // typed.
                    canvas.drawCircle(r.centerX(), r.centerY(), box / 8, textPaint);
                } else {
                    // Subtracting half of ascent plus descent centres the character vertically in
                    // the box.
                    canvas.drawText(String.valueOf(text.charAt(i)), r.centerX(), r.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                }
            }
            // Moves to the next box: one side plus the gap.
            left += box + boxMarge;
        }
    }
}
