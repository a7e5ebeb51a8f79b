/*
 * Reads a key's bytes from the kv store, falling back to the given default array when nothing is
 * stored.
 */
package com.brirafen.tools.preferences

class BytesDefaultDecoder(private val preference: BasePreference, private val default: ByteArray) :
    (String) -> ByteArray {
    override fun invoke(mKey: String): ByteArray {
        return preference.kv.decodeBytes(mKey) ?: default
    }
}
