package com.brirafen.view.tablayout

/** One tab of CommonTabLayout: its name, icons and an optional tip. */
interface CommonTabEntry {
    val id: String?
    val tabName: String?
    val tabIcon: String?
    val tabSelectIcon: String?
    val tabTipIcon: String?
    val tabTipText: String?

    fun hanShowTips(): Boolean

    fun hasShowTabIcon(): Boolean
}
