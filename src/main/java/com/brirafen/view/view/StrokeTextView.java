/*
 * Draws outlined text by first painting a second TextView whose paint uses STROKE in the stroke
 * colour, then drawing this view's normal text over it. The inner view has no parent, so this
 * class keeps it in step by hand. Text is copied in onMeasure, then the inner view is measured
 * with the same specs, laid out at the same bounds, and given the same layout params and auto-size
 * settings.
 */
package com.brirafen.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import diyi.book.R;

public class StrokeTextView extends AppCompatTextView {

    public AppCompatTextView innerTextView = null;


    public StrokeTextView(Context context) {
        this(context, null);
    }


    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attrs and style, so it picks up the same XML attributes as this
        // view, such as text size.
        innerTextView = new AppCompatTextView(context, attrs, defStyleAttr);

        final Paint paint = innerTextView.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);

        int strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE);
        // The stroke colour defaults to white. A stroke width of 0, the default, makes Paint draw
        // a hairline outline.
        float strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, 0);

        innerTextView.setTextColor(strokeColor);
        // Gravity is copied only here, so later gravity changes on this view do not reach the
        // outline.
        innerTextView.setGravity(getGravity());
        paint.setStrokeWidth(strokeWidth);

        a.recycle();

    }


    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn first, so the filled text from super.onDraw covers its inner half
        // and only the outer edge shows.
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        innerTextView.layout(left, top, right, bottom);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence s1 = innerTextView.getText();
        // Text is copied only when it differs, and postInvalidate schedules a redraw so the
        // outline follows the new text.
        if (s1 == null || !s1.equals(this.getText())) {
            innerTextView.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring the inner view with the same specs gives it matching dimensions for onLayout
        // to apply.
        innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setStrokeColor(int color) {
        innerTextView.setTextColor(color);
        this.invalidate();
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        innerTextView.setLayoutParams(params);
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) throws IllegalArgumentException {
        super.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
        innerTextView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
        super.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
        innerTextView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }


}
