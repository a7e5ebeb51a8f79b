/*
 * Switches the activity's pager to the tapped segment index with smooth scrolling off, so the tab
 * changes at once.
 */
package com.valletix.jalrorix.web;

import com.sevenheaven.segmentcontrol.SegmentControl;

public final class SegmentClickListener implements SegmentControl.OnSegmentControlClickListener {
    public final BaseWebViewActivity activity;

    public SegmentClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSegmentControlClick(int index) {
        activity.viewPager.setCurrentItem(index, false);
    }
}
