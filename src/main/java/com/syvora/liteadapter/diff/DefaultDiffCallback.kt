/*
 * Default diff rules: items match by equality, and matched items always count as unchanged.
 */
package com.syvora.liteadapter.diff

class DefaultDiffCallback : LiteDiffUtil.Callback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    /**
     * Always true, so equal items never trigger change notifications.
     */
    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return true
    }

    /**
     * No payload, so changes carry none.
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        return null
    }
}
