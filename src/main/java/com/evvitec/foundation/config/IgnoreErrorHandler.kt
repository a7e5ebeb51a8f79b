/*
 * Error handler that discards every throwable without logging or showing anything.
 */
package com.evvitec.foundation.config

class IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
