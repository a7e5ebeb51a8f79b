/*
 * Reads a key's float, letting the kv store return the default when missing.
 */
package com.brirafen.tools.preferences

class FloatDecoder(private val preference: BasePreference, private val default: Float) :
    (String) -> Float {
    override fun invoke(mKey: String): Float {
        return preference.kv.decodeFloat(mKey, default)
    }
}
