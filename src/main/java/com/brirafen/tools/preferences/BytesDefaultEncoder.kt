/*
 * Writes the pair's byte array under its key in the preference's kv store and returns the store's
 * success flag.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class BytesDefaultEncoder(private val preference: BasePreference) : (Pair<String, ByteArray>) -> Boolean {
    override fun invoke(pair: Pair<String, ByteArray>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
