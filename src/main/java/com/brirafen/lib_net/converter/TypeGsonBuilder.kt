/*
 * Builds a Gson whose Int and Long reading, for primitive and boxed types alike, goes through two
 * lenient adapters. Each adapter maps a JSON null or an empty string to null and otherwise parses
 * the token's text, so quoted numbers parse too. Text that does not parse becomes a
 * JsonSyntaxException. Writing passes the number straight to JsonWriter.
 */
package com.brirafen.lib_net.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/** [Long] 类型适配器  */
private val LongTypeAdapter: TypeAdapter<Number> = object : TypeAdapter<Number>() {
    @Throws(IOException::class)
    private fun readLong(reader: JsonReader): Number? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else try {
            // nextString returns number tokens as text as well, so 7 and "7" both parse, while
            // "7.5" makes toLong throw NumberFormatException here.
            val longValue = reader.nextString()
            if (longValue != "") longValue.toLong() else null
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Number? {
        return readLong(reader)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Number?) {
        writer.value(value)
    }
}

/** [Int] 类型适配器  */
private val IntTypeAdapter: TypeAdapter<Number> = object : TypeAdapter<Number>() {
    @Throws(IOException::class)
    private fun readInt(reader: JsonReader): Number? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else try {
            val intValue = reader.nextString()
            // Text outside Int range, such as "3000000000", also fails toInt and is rethrown as a
            // syntax error.
            if (intValue != "") intValue.toInt() else null
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Number? {
        return readInt(reader)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Number?) {
        writer.value(value)
    }
}

fun getGson(): Gson {
    // Registering both the primitive and the boxed class makes the adapters apply to int/long
    // fields and to nullable Int?/Long? fields.
    return GsonBuilder()
        .registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter) //Long 默认转换
        .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter) //int 默认转换
        .registerTypeAdapter(Int::class.java, IntTypeAdapter) //Int 默认转换
        .registerTypeAdapter(Long::class.java, LongTypeAdapter) //Long 默认转换
        .create()
}
