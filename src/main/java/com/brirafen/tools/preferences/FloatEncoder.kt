/*
 * Stores the pair's float under its key and returns whether the write succeeded.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class FloatEncoder(private val preference: BasePreference) : (Pair<String, Float>) -> Boolean {
    override fun invoke(pair: Pair<String, Float>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
