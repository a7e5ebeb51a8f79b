@file:JvmName("WhileSelectKt")

package kotlinx.coroutines.selects

import kotlinx.coroutines.r1_2

/**
 * Calls [select] in a loop as long as it returns `true`.
 *
 * The effect of `whileSelect { ... }` is exactly the same as:
 *
 * ```
 * do {
 *     val keepSelecting = select<Boolean> { ... }
 * } while (keepSelecting)
 * ```
 */
@r1_2
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    // The do-while runs select at least once and stops at the first false result.
    do {
        val result = select<Boolean> { builder() }
    } while (result)
}
