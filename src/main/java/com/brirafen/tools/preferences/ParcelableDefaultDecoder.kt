/*
 * Reads a key's Parcelable as the default's runtime class, falling back to the default itself when
 * nothing is stored.
 */
package com.brirafen.tools.preferences

import android.os.Parcelable

class ParcelableDefaultDecoder(private val preference: BasePreference, private val default: Parcelable) :
    (String) -> Parcelable {
    override fun invoke(mKey: String): Parcelable {
        return preference.kv.decodeParcelable(mKey, default.javaClass)
            ?: default
    }
}
