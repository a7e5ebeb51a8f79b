// Stand-in for TSnackbar (com.androidadvance:topsnackbar, not served): a snackbar shown at the
// top of the screen. Only the members the app calls: make, LENGTH_*, getView, setMaxWidth, show,
// dismiss. Its text view carries the id R.id.snackbar_text, as the library's does.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setBackgroundColor(Color.parseColor("#323232"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextView textView = new TextView(context);
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent instanceof FrameLayout) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Finds the content frame above the given view, as the library does. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    fallback = (ViewGroup) current;
                    break;
                }
                fallback = (ViewGroup) current;
            }
            Object p = current.getParent();
            current = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            fallback = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        }
        return new TSnackbar(fallback, text, duration);
    }

    public View getView() {
        return view;
    }

    public TSnackbar setMaxWidth(int maxWidth) {
        if (maxWidth > 0) {
            view.getLayoutParams().width = maxWidth;
        }
        return this;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
