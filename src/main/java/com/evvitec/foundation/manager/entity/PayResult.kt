package com.evvitec.foundation.manager.entity

/**
 * What a payment app answered. Only the server's pay status tells whether an order is paid.
 */
sealed class PayResult {
    class Success : PayResult()
    class Cancel : PayResult()
    class NotInstall(val message: String?) : PayResult()
    class Fail(val message: String?) : PayResult()
}
