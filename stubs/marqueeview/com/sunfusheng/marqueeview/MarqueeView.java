/*
 * Stand-in for com.sunfusheng.marqueeview.MarqueeView (the MarqueeView library, not served by a
 * Maven registry): a ViewFlipper over a list of messages, with the members the app calls.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    private final List<T> messages = new ArrayList<>();
    private int position;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<T> getMessages() {
        return messages;
    }

    /** The index of the message on show. */
    public int getPosition() {
        return position;
    }

    @Override
    public void showNext() {
        super.showNext();
        if (!messages.isEmpty()) {
            position = (position + 1) % messages.size();
        }
    }
}
