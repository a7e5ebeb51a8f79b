// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/** One title of the strip, told when it gets or loses the selection. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
