/*
 * Turns the server's HomeTabModel into TabDesc entries, then into the fragments and titles for the
 * home tabs. Each list keeps the order of the server's tabs, so the index of a fragment matches
 * the index of its title.
 */
package com.syvora.online53.base.model

import androidx.fragment.app.Fragment

fun HomeTabModel.toTabDescribes(): List<TabDesc> {
    return tabs.map {
        it.toTab()
    }
}

fun List<TabDesc>.toTabFragments(): List<Fragment> {
    val fragments: MutableList<Fragment> = ArrayList()
    for (descriptor in this) {
        fragments.add(descriptor.createRelatedFragment())
    }
    return fragments
}

fun List<TabDesc>.toTabTitles(): List<String> {
    val titles: MutableList<String> = ArrayList()
    for (descriptor in this) {
        titles.add(descriptor.text)
    }
    return titles
}

/**
 * 将服务器返回的tab转换成本地的tab
 */
private fun TabModel.toTab(): TabDesc {
    // Unknown types give Error. A matching constant is changed in place, so the shared enum value
    // keeps the server text and icons for every later read. Null icons become empty strings.
    var tabResult = TabDesc.Error;
    TabDesc.values().find { this.type == it.type }?.let {
        it.text = this.text
        it.normalRemoteIcon = this.normalIcon ?: ""
        it.selectedRemoteIcon = this.selectedIcon ?: ""
        tabResult = it
    }
    return tabResult;
}
