// Stand-in for TSnackbar (com.androidadvance:topsnackbar, not served by any registry): a bar
// that shows a text at the top of the screen until it is dismissed or its time is up.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a grey bar with white text and puts it at the top of the nearest FrameLayout at or above
 * the view; show and dismiss add and remove it at once, with no slide animation as TSnackbar has,
 * and a timed bar is removed 1500 ms (LENGTH_SHORT) or 2750 ms after show.
 */
public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(Color.parseColor("#323232"));
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        view.setLayoutParams(params);
    }

    /**
     * The bar goes into the nearest FrameLayout at or above the given view.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                parent = (ViewGroup) current;
                break;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (parent == null) {
            parent = (ViewGroup) view.getRootView();
        }
        return new TSnackbar(parent, text, duration);
    }

    public View getView() {
        return view;
    }

    /**
     * A width in pixels, or -1 for the full width.
     */
    public TSnackbar setMaxWidth(int maxWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = maxWidth < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : maxWidth;
        view.setLayoutParams(params);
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
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
