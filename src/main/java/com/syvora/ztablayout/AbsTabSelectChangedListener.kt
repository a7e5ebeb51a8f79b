/*
 * Only selection must be handled; reselect and unselect are final no-ops.
 */
package com.syvora.ztablayout

abstract class AbsTabSelectChangedListener {

    abstract fun onTabSelected(position: Int, title: String)
    fun onTabReselected(position: Int, title: String) {}
    fun onTabUnselected(position: Int, title: String) {}
}
