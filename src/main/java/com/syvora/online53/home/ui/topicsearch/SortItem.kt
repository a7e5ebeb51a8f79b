/*
 * Holds one mutable sort option: a code, a display name and whether it is selected.
 */
package com.syvora.online53.home.ui.topicsearch

data class SortItem(
    var code: String,
    var name: String,
    var selected:Boolean
)
