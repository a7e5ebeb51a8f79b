package com.evvitec.foundation.exception

/**
 * The server answered, but with a code other than success; errorCode is that code.
 */
class ApiException(val errorCode: String, val errorMessage: String?) : RuntimeException(errorMessage)
