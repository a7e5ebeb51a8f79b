package com.evvitec.foundation.exception

/**
 * The body was not in the envelope shape the check expected; the message is the body as JSON.
 */
class FormatException(json: String?) : RuntimeException(json)
