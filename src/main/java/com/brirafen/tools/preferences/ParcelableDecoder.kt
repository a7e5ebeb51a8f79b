/*
 * Reads a key's Parcelable of the given class from the kv store, null when nothing decodes.
 */
package com.brirafen.tools.preferences

import android.os.Parcelable

class ParcelableDecoder(private val preference: BasePreference, private val clazz: Class<out Parcelable>) : (String) -> Parcelable? {
    override fun invoke(mKey: String): Parcelable? {
        return preference.kv.decodeParcelable(mKey, clazz)
    }
}
