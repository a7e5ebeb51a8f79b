/*
 * Stores the pair's double under its key and returns whether the write succeeded.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class DoubleEncoder(private val preference: BasePreference) : (Pair<String, Double>) -> Boolean {
    override fun invoke(pair: Pair<String, Double>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
