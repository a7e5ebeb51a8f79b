/*
 * Stores the pair's long under its key and returns whether the write succeeded.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class LongEncoder(private val preference: BasePreference) : (Pair<String, Long>) -> Boolean {
    override fun invoke(pair: Pair<String, Long>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
