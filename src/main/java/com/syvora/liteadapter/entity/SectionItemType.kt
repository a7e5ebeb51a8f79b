package com.syvora.liteadapter.entity

/**
 * Place of an item in its section: first, middle, last, or alone.
 */
enum class SectionItemType { HEAD, BODY, FOOT, SINGLE }
