package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cropped to fill its box (a book page thumbnail).
 */
public class CropAspectRatioImageView extends AppCompatImageView {
    public CropAspectRatioImageView(Context context) {
        this(context, null);
    }

    public CropAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
