/*
 * Writes the pair's value under its key; the value must be a non-null Parcelable or the cast
 * throws.
 */
package com.brirafen.tools.preferences

import android.os.Parcelable
import kotlin.Pair

class ParcelableEncoder(private val preference: BasePreference) : (Pair<String, Any?>) -> Boolean {
    override fun invoke(pair: Pair<String, Any?>): Boolean {

        return preference.kv.encode(pair.first, pair.second as Parcelable)
    }
}
