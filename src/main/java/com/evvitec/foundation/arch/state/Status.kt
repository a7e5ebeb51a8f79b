package com.evvitec.foundation.arch.state

/**
 * What a StatePage shows.
 */
enum class Status { CONTENT, LOADING, EMPTY, ERROR }
