/*
 * Stores the pair's string set under its key in the kv store, returning the store's success flag.
 */
package com.brirafen.tools.preferences

import kotlin.Pair

class StringSetEncoder(private val preference: BasePreference) : (Pair<String, MutableSet<String>>) -> Boolean {
    override fun invoke(pair: Pair<String, MutableSet<String>>): Boolean {
        return preference.kv.encode(pair.first, pair.second)
    }
}
