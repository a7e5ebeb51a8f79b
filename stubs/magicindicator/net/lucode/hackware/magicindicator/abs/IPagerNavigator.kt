// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.abs

/** What a MagicIndicator shows: told of the pager's scrolling and selection. */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun notifyDataSetChanged()
}
