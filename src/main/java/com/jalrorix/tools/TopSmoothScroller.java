/*
 * Smooth scroller that snaps its target to the top of the box, shifted a further offset pixels.
 * Its context wraps nothing but returns the system Resources, which the superclass reads for
 * display metrics when timing the scroll.
 */
package com.jalrorix.tools;

import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public int offset;

    protected TopSmoothScroller() {
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        });
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                // A view at 300 in a box starting at 0 moves by -300; with offset 50 it moves
                // -350, ending 50 pixels above the box start.
                return boxStart - viewStart - offset;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY:
                final int dtStart = boxStart - viewStart;
                // SNAP_TO_ANY moves only when the view sticks out past an edge and returns 0 when
                // it already fits; offset is not applied here or for SNAP_TO_END.
                if (dtStart > 0) {
                    return dtStart;
                }
                final int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                break;
            default:
                throw new IllegalArgumentException("snap preference should be one of the"
                        + " constants defined in SmoothScroller, starting with SNAP_");
        }
        return 0;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
