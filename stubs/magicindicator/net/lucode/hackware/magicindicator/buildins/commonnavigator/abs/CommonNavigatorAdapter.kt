// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-strip library that no
// registry serves: the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/** Gives a CommonNavigator its titles and its indicator. */
abstract class CommonNavigatorAdapter {
    private val observers = mutableListOf<() -> Unit>()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun registerObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun notifyDataSetChanged() = observers.forEach { it() }
}
