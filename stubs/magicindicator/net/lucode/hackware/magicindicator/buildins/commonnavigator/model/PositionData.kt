// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

/** Where one title sits in the strip, in the strip's pixels. */
class PositionData {
    var mLeft = 0
    var mTop = 0
    var mRight = 0
    var mBottom = 0

    fun width() = mRight - mLeft

    fun horizontalCenter() = mLeft + width() / 2
}
