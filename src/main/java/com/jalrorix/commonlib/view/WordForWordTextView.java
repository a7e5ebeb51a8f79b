/*
 * Reveals a string one more character every 80 ms by posting a Runnable that widens the shown
 * prefix and reposts itself. setWordForWordString cancels any pending run and restarts from empty
 * text. Detaching cancels it too and shows the full string at once.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Types a hint out one character at a time.
 */
public class WordForWordTextView extends AppCompatTextView {
    private static final long CHAR_DELAY_MS = 80;
    private String fullText = "";
    private int shown;
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            // The chain ends once shown reaches the length, because nothing is reposted. Null or
            // empty input becomes "" and posts one run that does nothing.
            if (shown < fullText.length()) {
                shown++;
                setText(fullText.substring(0, shown));
                postDelayed(this, CHAR_DELAY_MS);
            }
        }
    };

    public WordForWordTextView(Context context) {
        super(context);
    }

    public WordForWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWordForWordString(String text) {
        removeCallbacks(typeNext);
        fullText = text == null ? "" : text;
        shown = 0;
        setText("");
        post(typeNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(typeNext);
        setText(fullText);
    }
}
