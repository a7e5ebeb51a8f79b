/*
 * A LinearLayout base for emoji menus that keeps one EmojiconMenuListener. The listener interface
 * declares no methods, so the field is only stored for subclasses.
 */
package com.brirafen.view.view.emojicon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * base emojicon menu
 */
public class TimEmojiconMenuBase extends LinearLayout {

    /**
     * This stays null until setEmojiconMenuListener is called; a later call replaces it.
     */
    public EmojiconMenuListener menuListener;


    public TimEmojiconMenuBase(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    public TimEmojiconMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TimEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setEmojiconMenuListener(EmojiconMenuListener listener){
        menuListener = listener;
    }

    public static interface EmojiconMenuListener {
    }
}
