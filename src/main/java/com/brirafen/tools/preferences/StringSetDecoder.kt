/*
 * Reads a key's string set from the kv store, null when absent.
 */
package com.brirafen.tools.preferences

class StringSetDecoder(private val preference: BasePreference) : (String) -> MutableSet<String>? {
    override fun invoke(mKey: String): MutableSet<String>? {
        return preference.kv.decodeStringSet(mKey)
    }
}
