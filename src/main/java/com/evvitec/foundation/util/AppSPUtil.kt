/*
 * Wraps the default MMKV instance as a key-value store with typed writes, typed reads that fall
 * back to defaults, and import from SharedPreferences. init must run before any other method
 * touches the store, because the instance is created lazily on first access.
 */
package com.evvitec.foundation.util

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.evvitec.foundation.Foundation

/** 基于MMKV的键值存储工具类 **/
object AppSPUtil {
    /**
     * Created on the first call to getSp or to any read or write, then reused.
     */
    private val spLazy by lazy { MMKV.defaultMMKV() }

    fun init() {
        MMKV.initialize(Foundation.getContext())
    }

    fun getSp(): MMKV {
        return spLazy
    }

    /**
     * 按值的类型写入，null不写入，不支持的类型抛出异常
     */
    fun put(key: String, value: Any?) {
        // Chooses the encode overload by runtime type. A null value writes nothing and leaves any
        // old value in place, and other types throw.
        when (value) {
            null -> return
            is Int -> spLazy.encode(key, value)
            is Long -> spLazy.encode(key, value)
            is Float -> spLazy.encode(key, value)
            is Double -> spLazy.encode(key, value)
            is Boolean -> spLazy.encode(key, value)
            is String -> spLazy.encode(key, value)
            is Parcelable -> spLazy.encode(key, value)
            else -> throw RuntimeException("not support")
        }
    }

    fun putStringSet(key: String, obj: Set<String>) {
        spLazy.putStringSet(key, obj)
    }

    fun getInt(key: String, defaultValue: Int = -1): Int {
        return spLazy.decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = -1): Long {
        return spLazy.decodeLong(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = -1f): Float {
        return spLazy.decodeFloat(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return spLazy.decodeDouble(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return spLazy.decodeBool(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // decodeString may return null, so the default is applied again to keep the result
        // non-null.
        return spLazy.decodeString(key, defaultValue) ?: defaultValue
    }

    fun getStringSet(key: String): Set<String> {
        return spLazy.decodeStringSet(key) ?: emptySet()
    }

    /**
     * Inline and reified so that T's class can be passed to MMKV. It goes through getSp because a
     * public inline function cannot use the private field.
     */
    inline fun <reified T : Parcelable> getParcelable(key: String, defaultValue: T? = null): T? {
        return getSp().decodeParcelable(key, T::class.java, defaultValue)
    }

    fun remove(key: String): SharedPreferences.Editor = spLazy.remove(key)

    fun clear() = spLazy.clearAll()

    fun importFromSharedPreferences(oldSp: SharedPreferences) {
        spLazy.importFromSharedPreferences(oldSp)
    }

}
