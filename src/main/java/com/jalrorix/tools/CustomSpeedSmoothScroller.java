/*
 * Smooth scroller that moves slowly, prefers snapping the target to the start, and can stop the
 * target a set number of pixels away from that start edge.
 */
package com.jalrorix.tools;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CustomSpeedSmoothScroller extends LinearSmoothScroller {

    /**
     * Pixels subtracted from the start-snap distance; 0 gives a plain start snap.
     */
    public int offset;

    protected CustomSpeedSmoothScroller() {
        // The scroller's constructor needs only resources to read display metrics, so a wrapper
        // with no base context that returns the system resources is enough.
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        });
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this is 0.025 ms per pixel.
        return 10f / displayMetrics.densityDpi;
    }

    @Override
    public int getVerticalSnapPreference() {
        // Equals SNAP_TO_START, so vertical scrolls use the offset branch below.
        return -1;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_ANY:
                // For any snap, moves only as far as needed to bring an edge of the view inside
                // the box, and returns 0 when it already fits.
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                }
                int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                break;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_START:
                // Example: box start 0, view start 500, offset 100 gives -600, so the view's start
                // ends 100 pixels before the box's start.
                return boxStart - viewStart - offset;
            default:
                throw new IllegalArgumentException("snap preference should be one of the"
                        + " constants defined in SmoothScroller, starting with SNAP_");
        }

        return 0;
    }
}
