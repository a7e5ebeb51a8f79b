/*
 * Wraps Gson to turn objects into JSON and JSON back into typed objects, lists and maps. Every
 * call builds a fresh default Gson, except getGsonBookOpenEngineBean, which registers a custom
 * adapter for BookOpenEngineBean.EngineType. The changeGsonToBean overloads let exceptions
 * propagate. The parse methods catch any exception, log it through LOG.e and return null, while
 * toList swallows errors and returns whatever it has parsed so far.
 */
package com.brirafen.tools.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import jalrorix.booksdk.bean.BookOpenEngineBean
import jalrorix.booksdk.sdk.BookOpenController

object GsonUtil {

    /**
     * 根据bean生成json string
     */
    @JvmStatic
    fun createGsonString(bean: Any?): String? {
        val gson = Gson()
        return gson.toJson(bean)
    }

    @JvmStatic
    fun <T> changeGsonToBean(
        gsonString: String?,
        cls: Class<T>?
    ): T {
        val gson = Gson()
        return gson.fromJson(gsonString, cls)
    }

    @JvmStatic
    fun <T> changeGsonToBean(
        bean: Any?,
        cls: Class<T>?
    ): T {
        val gson = Gson()
        // The round trip through JSON converts one object into another class with matching field
        // names, for example a map or a different bean with the same fields.
        return gson.fromJson(gson.toJson(bean), cls)
    }

    @JvmStatic
    fun <T> changeGsonToBean(
        bean: JsonElement?,
        cls: Class<T>?
    ): T {
        val gson = Gson()
        return gson.fromJson(bean, cls)
    }

    @JvmStatic
    fun <T> changeGsonToBean(
        gsonString: JsonObject?,
        cls: Class<T>?
    ): T {
        val gson = Gson()
        return gson.fromJson(gsonString, cls)
    }

    /**
     * 将gsonString转换成list集合
     */
    @JvmStatic
    fun <T> changeGsonToListMaps(gsonString: String?): List<Map<String, T>?>? {
        var list: List<Map<String, T>?>? = null
        val gson = Gson()
        if (gson != null) {
            // T is not reified here, so the TypeToken holds only the type variable. Values come
            // back in Gson's default shapes for untyped JSON, such as numbers as Double, whatever
            // T says.
            list = gson.fromJson(gsonString, object : TypeToken<List<Map<String, T>?>?>() {}.type)
        }
        return list
    }

    @JvmStatic
    fun <T> changeGsonToMaps(gsonString: String?): Map<String, T>? {
        var map: Map<String, T>? = null
        val gson = Gson()
        if (gson != null) {
            map = gson.fromJson(gsonString, object : TypeToken<Map<String, T>?>() {}.type)
        }
        return map
    }

    @JvmStatic
    fun <T> parseJsonObject(jsonObject: JsonObject?, cls: Class<T>?): T? {
        var t: T? = null
        try {
            t = Gson().fromJson(jsonObject, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.e("解析异常:" + e.localizedMessage)
        }
        return t
    }

    @JvmStatic
    inline fun <reified T> parseJsonObject(s: JsonObject): T? {
        var t: T? = null
        try {
            val gson = Gson()
            // Because T is reified, the anonymous TypeToken subclass captures the full generic
            // type, so parseJsonObject<List<Foo>>(obj) keeps the element type.
            t = gson.fromJson(s, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.e("解析异常:" + e.localizedMessage)
        }
        return t
    }


    @JvmStatic
    fun <T> parseJsonObjectParameter(jsonObject: JsonObject?, cls: Class<T>?): T? {
        var t: T? = null
        try {
            t = Gson().fromJson(jsonObject, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.e("解析异常:" + e.localizedMessage)
        }
        return t
    }

    @JvmStatic
    fun <T> parseJsonString(jsonObjectString: String?, cls: Class<T>?): T? {
        // Null or empty input returns null without calling Gson.
        if (TextUtils.isEmpty(jsonObjectString)) return null
        var t: T? = null
        try {
            t = Gson().fromJson(jsonObjectString, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.e("解析异常:" + e.localizedMessage)
        }
        return t
    }

    @JvmStatic
    inline fun <reified T> parseJsonString(s: String): T? {
        var t: T? = null
        try {
            val gson = Gson()
            t = gson.fromJson(s, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.e("解析异常:" + e.localizedMessage)
        }
        return t
    }

    @JvmStatic
    fun <T> toList(jsonString: String?, clazz: Class<T>): MutableList<T> {
        val result: MutableList<T> = ArrayList()
        try {
            // Input that is not a JSON array throws here and yields an empty list; a failure on a
            // later element keeps the elements added before it.
            val array = JsonParser().parse(jsonString).asJsonArray
            for (elem in array) {
                result.add(
                    Gson().fromJson(
                        elem,
                        clazz
                    )
                )
            }
        } catch (e: Exception) {

        }
        return result
    }

    /**
     * These are member extensions of GsonUtil, so callers need GsonUtil in scope, either inside it
     * or through with(GsonUtil), to call them.
     */
    inline fun <reified T> Gson.fromJson(json: String) = fromJson<T>(json,  object: TypeToken<T>() {}.type)

    inline fun <reified T> Gson.fromJson(json: JsonObject) = fromJson<T>(json, object: TypeToken<T>() {}.type)

    fun getGsonBookOpenEngineBean(): Gson? {
        return GsonBuilder()
            .registerTypeAdapter(BookOpenEngineBean.EngineType::class.java, BookOpenController.EngineTypeAdapter())
            .create()
    }

    /**
     * Builds a ParameterizedType by hand for passing to Gson.fromJson; for example,
     * getType(List::class.java, Foo::class.java) stands for List<Foo>. The owner type is always
     * null.
     */
    fun getType(raw: Class<*>, vararg args: Type): ParameterizedType {
        return object : ParameterizedType {
            override fun getRawType(): Type {
                return raw
            }

            override fun getActualTypeArguments(): Array<Type> {
                return args as Array<Type>
            }

            override fun getOwnerType(): Type? {
                return null
            }
        }
    }
}
