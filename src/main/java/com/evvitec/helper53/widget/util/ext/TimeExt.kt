/*
 * Formats a count of seconds as zero-padded clock text; video time adds an hours field once an
 * hour is reached.
 */
package com.evvitec.helper53.widget.util.ext

/**
 * 转化为00:00
 */
fun Int.toMusicTime(): String {
    return String.format(
        "%02d:%02d",
        this / 60,
        this % 60
    )
}

fun Int.toVideoTime(): String {
    // For example, 3725 gives 1 hour, 2 minutes and 5 seconds, which formats as "01:02:05".
    val hours = this / (60 * 60)
    val minutes = (this - hours * 60 * 60) / 60
    val second = this % 60

    var result = String.format(
        "%02d:%02d",
        minutes,
        second
    )
    if (hours > 0) {
        result = String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            second
        )
    }
    return result
}
