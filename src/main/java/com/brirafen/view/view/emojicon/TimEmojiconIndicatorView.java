/*
 * Builds a LinearLayout that centres its children horizontally and holds two dot bitmaps, selected
 * and unselected, plus a 12 dp spacing. All three are loaded once in the two-argument constructor.
 * Both bitmaps are recycled when the view leaves its window.
 */
package com.brirafen.view.view.emojicon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.brirafen.tools.extension.DensityKt;

import diyi.book.R;

@SuppressLint("NewApi")
public class TimEmojiconIndicatorView extends LinearLayout {

    public Context context;
    public Bitmap selectedDot;
    public Bitmap unselectedDot;
    public int dotSpacing = 12;

    public TimEmojiconIndicatorView(Context context) {
        this(context, null);
    }

    public TimEmojiconIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // This replaces the field's default of 12 with 12 dp converted to pixels for the device
        // density.
        this.dotSpacing = (int) DensityKt.dpToPx(context, 12);
        this.selectedDot = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_emoj_dot_selected);
        this.unselectedDot = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_emoj_dot_unselected);

        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * defStyle is dropped; construction goes through the two-argument path.
     */
    public TimEmojiconIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // decodeResource can return null, so each bitmap is checked before recycle releases its
        // pixel memory.
        if (selectedDot != null) {
            selectedDot.recycle();
        }
        if (unselectedDot != null) {
            unselectedDot.recycle();
        }
    }

}
