/*
 * Reads a key's double, letting the kv store return the default when missing.
 */
package com.brirafen.tools.preferences

class DoubleDecoder(private val preference: BasePreference, private val default: Double) :
    (String) -> Double {
    override fun invoke(mKey: String): Double {
        return preference.kv.decodeDouble(mKey, default)
    }
}
