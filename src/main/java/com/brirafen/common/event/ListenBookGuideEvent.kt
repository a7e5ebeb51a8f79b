/*
 * Event carrying an integer type; the companion defines values 1 and 2.
 */
package com.brirafen.common.event

data class ListenBookGuideEvent(
    val type: Int
) {
    companion object {
        const val GUIDE_LISTEN_BOOK_HIDE_LOTTIE = 1
        const val GUIDE_LISTEN_BOOK_COMPLETE = 2
    }
}
