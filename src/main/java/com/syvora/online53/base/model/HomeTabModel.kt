/*
 * Holds a mutable list of tabs plus the selected index, stored as a String defaulting to "0".
 */
package com.syvora.online53.base.model

data class HomeTabModel(
    var selectedTabIndex : String = "0",
    var tabs: MutableList<TabModel>
)
