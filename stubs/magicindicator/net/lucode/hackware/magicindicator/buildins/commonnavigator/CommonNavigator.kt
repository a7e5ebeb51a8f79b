// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A row of titles from [adapter] with the adapter's indicator drawn over it. In adjust mode the
 * titles share the width equally; otherwise they keep their own widths and the row scrolls.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            value?.registerObserver { notifyDataSetChanged() }
            notifyDataSetChanged()
        }

    var isAdjustMode = false

    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selectedIndex = -1
    private val positions = mutableListOf<PositionData>()

    override fun notifyDataSetChanged() {
        removeAllViews()
        (titleContainer.parent as? ViewGroup)?.removeView(titleContainer)
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as View
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            titleContainer.addView(title, params)
            (title as IPagerTitleView).onDeselected(i, count)
        }
        val content = FrameLayout(context)
        content.addView(titleContainer, LayoutParams(if (isAdjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { content.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val selected = selectedIndex
        selectedIndex = -1
        if (selected in 0 until count) onPageSelected(selected)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        positions.clear()
        for (i in 0 until titleContainer.childCount) {
            val v = titleContainer.getChildAt(i)
            positions.add(PositionData().apply { mLeft = v.left; mTop = v.top; mRight = v.right; mBottom = v.bottom })
        }
        indicator?.onPositionDataProvide(positions)
        if (selectedIndex >= 0) indicator?.onPageScrolled(selectedIndex, 0f, 0)
    }

    /**
     * Only the indicator hears of scrolling here; in MagicIndicator the navigator also tells each
     * title view how far it is entering or leaving, and scrolls the row to keep the selected title
     * in view.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        val count = titleContainer.childCount
        if (position == selectedIndex || position !in 0 until count) return
        if (selectedIndex in 0 until count) (titleContainer.getChildAt(selectedIndex) as IPagerTitleView).onDeselected(selectedIndex, count)
        selectedIndex = position
        (titleContainer.getChildAt(position) as IPagerTitleView).onSelected(position, count)
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
