/*
 * Wraps one nullable action string that has no default, so callers must pass it.
 */
package com.brirafen.common.bean

data class MainAction(
    val action: String?,
)
