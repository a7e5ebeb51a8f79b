/*
 * Tab entry holding a name, icons and tip data, with checks on which of them are set.
 */
package com.brirafen.view.tablayout

data class TextTabEntry(
    override val id: String? = null,
    override val tabName: String?,
    override val tabIcon: String? = null,
    override val tabSelectIcon: String? = null,
    override val tabTipIcon: String? = null,
    override val tabTipText: String? = null
) : CommonTabEntry {
    override fun hanShowTips(): Boolean {
        return !tabTipText.isNullOrEmpty() || !tabTipIcon.isNullOrEmpty()
    }

    override fun hasShowTabIcon(): Boolean {
        // A missing name forces the icon path even when no icon is set.
        return tabName.isNullOrEmpty() || !tabIcon.isNullOrEmpty() || !tabSelectIcon.isNullOrEmpty()
    }
}
