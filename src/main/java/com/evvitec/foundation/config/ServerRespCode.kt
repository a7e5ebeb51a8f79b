/*
 * Server response codes kept as strings, with checks that classify token failures.
 */
package com.evvitec.foundation.config

class ServerRespCode {

    companion object {

        const val OK = "200"
        const val TOKEN_EXPIRED = "203"
        const val TOKEN_NEW_USER = "204"
        const val TOKEN_INVALID = "205"
        const val TOAST_MESSAGE = "-1"

        fun isTokenError(code: String): Boolean {
            return code == TOKEN_EXPIRED
                    || code == TOKEN_INVALID
                    || code == TOKEN_NEW_USER
        }

        /**
         * This is narrower than isTokenError: the new-user code 204 is excluded, so only expired
         * (203) and invalid (205) tokens match.
         */
        fun isNeedInterceptTokenError(code: String): Boolean {
            return code == TOKEN_EXPIRED
                    || code == TOKEN_INVALID
        }

    }
}
