/*
 * Reads a key's raw bytes from the preference's kv store, null when absent.
 */
package com.brirafen.tools.preferences

class BytesDecoder(private val preference: BasePreference) : (String) -> ByteArray? {
    override fun invoke(mKey: String): ByteArray? {
        return preference.kv.decodeBytes(mKey)
    }
}
