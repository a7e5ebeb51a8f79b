/*
 * Stores the pair's byte array under its key, returning whether the write succeeded.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class BytesEncoder(private val preference: BasePreference) : (Pair<String, ByteArray>) -> Boolean {
    override fun invoke(pair: Pair<String, ByteArray>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
