/*
 * ViewPager page-change listener whose three callbacks all do nothing, so a subclass can override
 * only the events it needs.
 */
package com.brirafen.common.base.viewPage;

import androidx.viewpager.widget.ViewPager;

public class DYSimpleViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
