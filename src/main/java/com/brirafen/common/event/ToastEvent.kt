package com.brirafen.common.event

/**
 * Asks the screen on top to show [message] as a toast (posted on EventBus).
 */
data class ToastEvent(
    val message: String?
)
