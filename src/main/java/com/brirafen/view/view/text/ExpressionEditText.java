package com.brirafen.view.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The comment box that emoji are written into (by name, as the emoji panel inserts them). */
public class ExpressionEditText extends AppCompatEditText {
    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
