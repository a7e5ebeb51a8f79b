/*
 * A pager indicator that draws nothing. It is a plain View whose four navigator callbacks are all
 * empty, so the navigator shows its titles with no indicator mark under them.
 */
package com.evvitec.helper53.widget;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class NoneIndicator extends View implements IPagerIndicator {
    public NoneIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The tab positions are discarded, so no indicator geometry is ever kept.
     */
    @Override
    public void onPositionDataProvide(List<PositionData> list) {

    }
}
