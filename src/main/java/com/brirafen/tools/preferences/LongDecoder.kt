/*
 * Reads a key's long, letting the kv store return the default when missing.
 */
package com.brirafen.tools.preferences

class LongDecoder(private val preference: BasePreference, private val default: Long) :
    (String) -> Long {
    override fun invoke(mKey: String): Long {
        return preference.kv.decodeLong(mKey, default)
    }
}
