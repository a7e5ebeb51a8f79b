/*
 * Removes trailing newlines and spaces from a SpannableStringBuilder in place and returns the same
 * builder.
 */
package com.evvitec.helper53.widget.ext

import android.text.SpannableStringBuilder

inline fun SpannableStringBuilder.checkEndSpace(): SpannableStringBuilder {
    if (isNotEmpty()) {
        var value = this
        while (true) {
            if ('\n' != value.last() && ' ' != value.last()) break
            // delete changes this builder and returns it, so length always means the current
            // length; for example "ab \n" becomes "ab".
            value = value.delete(length - 1, length)
            // Stops once everything is removed, because last() throws on an empty sequence.
            if (value.isEmpty()) {
                break
            }
        }
        return value
    }
    return this
}
