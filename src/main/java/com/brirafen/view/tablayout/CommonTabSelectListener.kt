package com.brirafen.view.tablayout

import com.google.android.material.tabs.TabLayout

/** What CommonTabLayout tells its user about its tabs. */
interface CommonTabSelectListener {
    fun onTabSelected(tab: TabLayout.Tab?)

    fun onTabUnselected(tab: TabLayout.Tab?)

    fun onTabReselected(tab: TabLayout.Tab?)
}
