package com.brirafen.tools.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A preference property stored in MMKV under the property's name. */
class MMKVProperty<V>(
    private val decode: (String) -> V,
    private val encode: (Pair<String, V>) -> Boolean
) : ReadWriteProperty<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V = decode(property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        encode(property.name to value)
    }
}
