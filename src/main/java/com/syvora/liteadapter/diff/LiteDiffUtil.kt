package com.syvora.liteadapter.diff

/**
 * The comparison that the adapter's list diff asks of its items.
 */
object LiteDiffUtil {
    interface Callback {
        fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean
        fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean
        fun getChangePayload(oldPosition: Int, newPosition: Int): Any?
    }
}
