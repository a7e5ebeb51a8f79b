/*
 * Supplies a ViewPager with pages from a caller-filled list of prebuilt views. Each page's key is
 * the view itself, so isViewFromObject matches by identity.
 */
package com.brirafen.view.view.emojicon.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 表情ViewPager
 * <br>
 */
public class EmojiconPagerAdapter extends PagerAdapter {

    /**
     * Must be set before the pager asks for its count, because getCount reads its size directly.
     */
    public List<View> pageViews;

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(pageViews.get(arg1));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pageViews.get(arg1));
        return pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
