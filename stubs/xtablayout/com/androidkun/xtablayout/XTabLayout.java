// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: the members the
// app calls. A scrolling row of text tabs; a tap selects a tab, the first tab added is selected.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private int selected = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(v -> select(position));
        strip.addView(tab.view);
        if (selected < 0) {
            select(position);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = -1;
    }

    /** The index of the selected tab, or -1 when there are no tabs. */
    public int getSelectedTabPosition() {
        return selected;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = tabs.get(i).view;
            view.setSelected(i == position);
            view.setTextColor(i == position ? 0xff5a60f0 : Color.DKGRAY);
        }
    }

    public class Tab {
        final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
