// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

/** Drives indicators by hand when the pages are fragments swapped without a pager. */
class FragmentContainerHelper {
    private val indicators = mutableListOf<MagicIndicator>()

    fun attachMagicIndicator(indicator: MagicIndicator) {
        indicators.add(indicator)
    }

    /** Selects [selectedIndex] on every attached indicator (moved at once; [smooth] is not animated). */
    fun handlePageSelected(selectedIndex: Int, smooth: Boolean) {
        indicators.forEach {
            it.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
            it.onPageSelected(selectedIndex)
            it.onPageScrolled(selectedIndex, 0f, 0)
        }
    }
}
