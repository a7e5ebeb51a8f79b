/*
 * Stores the pair's value under its key as a Parcelable; a null or non-Parcelable value makes the
 * cast throw.
 */
package com.brirafen.tools.preferences

import android.os.Parcelable
import kotlin.Pair

class ParcelableDefaultEncoder(private val preference: BasePreference) : (Pair<String, Any?>) -> Boolean {
    override fun invoke(pair: Pair<String, Any?>): Boolean {
        return preference.kv.encode(pair.first, pair.second as Parcelable)
    }
}
