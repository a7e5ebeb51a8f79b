package com.syvora.liteadapter.entity

/**
 * An item that a list can mark as selected.
 */
interface SelectableItem {
    var isSelected: Boolean
}
