package com.brirafen.lib_net.exception

/** A failed request: the back end's or the HTTP error code, and a message fit for the user. */
class ResultException(val code: String, override val message: String) : Exception(message)
