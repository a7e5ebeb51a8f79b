/*
 * Handler that sends each message to the wrapped handler and drops any Exception thrown while
 * dispatching it.
 */
package com.evvitec.foundation.util

import android.os.Handler
import android.os.Message

internal class SafelyHandlerWrapper(private val impl: Handler) : Handler() {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
        }
    }

    override fun handleMessage(msg: Message) {
        impl.handleMessage(msg)
    }
}
