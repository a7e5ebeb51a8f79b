/*
 * Turns strings into lowercase hex digests (MD5, SHA-1, SHA-256, SHA-512) through MessageDigest,
 * and into padded Base64 with a hand-written encoder. Strings become bytes through toByteArray,
 * which in Kotlin is UTF-8, so the results match other UTF-8 based tools for the same text. The
 * digest functions and commonHex share the same nibble-to-char loop over HEX_DIGIT_CHARS.
 */
package com.brirafen.tools.utils

import java.security.MessageDigest

val HEX_DIGIT_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
val BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()
/**
 * Same as BASE64 except for the last two symbols, giving URL-safe output; encodeBase64 takes
 * either table through its map parameter.
 */
val BASE64_URL_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray()

private fun ByteArray.encodeBase64(map: ByteArray = BASE64): String {
    // Each started group of 3 input bytes yields 4 output chars, padding included: 4 bytes give
    // (4+2)/3*4 = 8.
    val out = ByteArray((this.size + 2) / 3 * 4)
    val max3 = this.size / 3 * 3
    var i = 0
    var oi = 0
    while (i < max3) {
        val b0 = this[i++].toInt()
        val b1 = this[i++].toInt()
        val b2 = this[i++].toInt()
        out[oi++] = map[(b0 and 0xff) shr 2]
        out[oi++] = map[((b0 and 0x03) shl 4)  or ((b1 and 0xff) shr 4)]
        out[oi++] = map[((b1 and 0x0f) shl 2)  or ((b2 and 0xff) shr 6)]
        out[oi++] = map[b2 and 0x3f]
    }
    // Handles the bytes left over after the whole triples: 1 leftover byte gives two chars plus
    // "==", and 2 leftover bytes give three chars plus "=".
    when (this.size - max3) {
        1 -> {
            val b0 = this[i].toInt()
            out[oi++] = map[(b0 and 0xff) shr 2]
            out[oi++] = map[(b0 and 0x03) shl 4]
            out[oi++] = '='.toByte()
            out[oi++] = '='.toByte()
        }
        2 -> {
            val b0 = this[i++].toInt()
            val b1 = this[i].toInt()
            out[oi++] = map[(b0 and 0xff) shr 2]
            out[oi++] = map[(b0 and 0x03) shl 4 or ((b1  and 0xff) shr 4)]
            out[oi++] = map[(b1 and 0x0f) shl 2]
            out[oi++] = '='.toByte()
        }
    }
    return out.toUtf8String()
}

fun ByteArray.toUtf8String(): String = String(this)

infix fun Byte.and(i: Int): Int = this.toInt() and i

infix fun Byte.shr(i: Int): Int = this.toInt() shr i

private fun String.digest(algorithm: String): String {
    val digest = MessageDigest.getInstance(algorithm)
    val message = this.toByteArray()
    digest.update(message, 0, message.size)
    val updateBytes = digest.digest()

    val result = CharArray(updateBytes.size * 2)
    var c = 0
    for (b in updateBytes) {
        val i = b.toInt()
        // Masking after the shift drops the sign extension of negative bytes: byte -1 becomes int
        // -1, and (-1 shr 4) and 0xf is 15, giving "ff".
        result[c++] = HEX_DIGIT_CHARS[i shr 4 and 0xf]
        result[c++] = HEX_DIGIT_CHARS[i and 0xf]
    }
    return result.concatToString()
}

fun String.base64(): String = this.toByteArray().encodeBase64()

fun String.md5(): String = this.digest("MD5")

fun String.sha1(): String = this.digest("SHA-1")

fun String.sha256(): String = this.digest("SHA-256")

fun String.sha512(): String = this.digest("SHA-512")

fun ByteArray.commonHex() :String{
    val chars = CharArray(this.size*2)
    var c = 0
    for(b in this){
        val i = b.toInt()
        chars[c++] = HEX_DIGIT_CHARS[i shr 4 and 0xf]
        chars[c++] = HEX_DIGIT_CHARS[i and 0xf]
    }
    return chars.concatToString()
}
