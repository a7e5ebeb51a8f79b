package com.syvora.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson in one place: objects to JSON text and back.
 */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
