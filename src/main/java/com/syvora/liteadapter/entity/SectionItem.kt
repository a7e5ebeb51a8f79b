package com.syvora.liteadapter.entity

/**
 * An item that SectionAdapter tags with its place in the section.
 */
interface SectionItem {
    var itemType: SectionItemType
}
