package com.melvonix.listenbook.model

/** One option of the speed (or timed-close) list: its label and whether it is the chosen one. */
data class SpeedInfo(
    val speed: String,
    var state: Boolean = false,
)
