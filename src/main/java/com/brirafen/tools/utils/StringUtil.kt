/*
 * A stateless singleton of string helpers for an Android app. It covers null and empty checks,
 * formatting of timestamps and Locale.US templates, and tolerant parsing of digits and dates. It
 * also detects CJK characters, masks phone numbers and encodes bytes as hex. Other helpers append
 * query parameters, colour search matches inside a SpannableString, and build a tag from a CRC32
 * and an MD5 digest. No field holds state, so the methods can be called in any order; several
 * reuse stringIsNotEmpty, and getUniqueTag combines the private crc32 with Md5Util.
 */
package com.brirafen.tools.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.CRC32

object StringUtil {

    /**
     * 校验String是否不为空
     */
    @JvmStatic
    fun stringIsNotEmpty(text: String?): Boolean {
        return !TextUtils.isEmpty(text)
    }

    /**
     * 格式化时间戳 指定format
     * timeFormat(Long = 1618590836121, format = "yyyy-MM-dd HH:mm:ss")
     */
    @JvmStatic
    fun timeFormat(time: Long, format: String?): String {
        // A new formatter is built on each call; Locale.CHINA fixes locale-dependent text such as
        // month names, while the time zone stays the device default.
        val simpleDateFormat = SimpleDateFormat(format, Locale.CHINA)
        val date = Date(time)
        return simpleDateFormat.format(date)
    }


    /**
     * 字符串格式化 指定区域
     */
    @JvmStatic
    fun format(text: String?, vararg objects: Any?): String {
        // A null text throws NullPointerException here; Locale.US keeps the decimal separator a
        // dot whatever the device locale.
        return String.format(Locale.US, text!!, *objects)
    }


    /**
     * 校验是否为中文
     */
    private fun isChineseCharacter(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        // Besides ideographs, this also accepts CJK punctuation, fullwidth forms and general
        // punctuation, so a curly quote counts as "Chinese" too.
        if (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
            || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
        ) {
            return true
        }
        return false
    }


    /**
     * 校验String是否包含中文字符
     */
    @JvmStatic
    fun containsChineseCharacters(text: String?): Boolean {
        if (text == null) {
            return false
        }
        for (c in text.toCharArray()) {
            if (isChineseCharacter(c)) {
                return true
            }
        }
        return false
    }

    /**
     * crc 校验
     */
    private fun crc32(input: String): Long {
        // Kotlin's toByteArray encodes as UTF-8, so the checksum depends on UTF-8 bytes.
        val bytes = input.toByteArray()
        val crc32 = CRC32()
        crc32.reset()
        crc32.update(bytes, 0, bytes.size)
        return crc32.value
    }


    /**
     * 判断文件是否已存在
     */
    @JvmStatic
    fun fileExists(filePath: String?): Boolean {
        // A null or empty path short-circuits to false without touching the file system.
        return stringIsNotEmpty(filePath) && File(filePath!!).exists()
    }

    /**
     * 转换控制节点的字符 null/empty-0 数字-数字
     */
    @JvmStatic
    fun controlBeanInt(context: String?): Int {
        // isDigitsOnly rejects a sign, so "-5" gives 0. A digit string beyond the Int range makes
        // toInt throw NumberFormatException.
        return if (stringIsNotEmpty(context) && TextUtils.isDigitsOnly(context!!)) {
            context.toInt()
        } else 0
    }


    /**
     * 转换字节为Hex格式字符串
     */
    @JvmStatic
    fun byteArrayToHexString(data: ByteArray): String {
        val stringBuilder = StringBuilder(data.size * 2)
        for (byteChar in data) {
            // Masking with 0xFF stops negative bytes from sign-extending: byte -1 becomes 255,
            // giving "ff", and 10 gives "a", padded to "0a". The final result is uppercased to
            // "FF" and "0A".
            val value = byteChar.toInt() and 0xFF
            if (value < 16) stringBuilder.append('0')
            stringBuilder.append(Integer.toHexString(value))
        }
        return stringBuilder.toString().uppercase(Locale.ROOT)
    }


    /**
     * 隐藏手机号 保留前三位+后四位
     */
    @JvmStatic
    fun hidePhoneNo(phoneNo: String): String {
        val cellPhoneLen = phoneNo.length
        if (cellPhoneLen <= 0) {
            return phoneNo
        }
        val sBuffer = StringBuffer()
        for (i in 0 until cellPhoneLen) {
            // For "13812345678" (length 11), indices 3 through 6 are starred, giving
            // "138****5678". When the length is 7 or less, no index qualifies and the input comes
            // back unchanged.
            if (i >= 3 && i < cellPhoneLen - 4) {
                sBuffer.append("*")
            } else {
                sBuffer.append(phoneNo[i])
            }
        }
        return sBuffer.toString()
    }


    /**
     * 手机号第4到第7位替换为*，长度不足7位时返回空串
     */
    fun getPhoneWithSymbol(content: String?): String {
        val stringBuilder = StringBuilder()
        // At least 7 characters are required, so "1234567" becomes "123****" and "123456" becomes
        // "".
        if (content == null || content.isEmpty() || content.length <= 6) {
            return ""
        }
        for ((i, c) in content.withIndex()) {
            if (i in 3..6) {
                stringBuilder.append('*')
            } else {
                stringBuilder.append(c)
            }
        }
        return stringBuilder.toString()
    }


    /**
     * 获取字符串crc tag
     */
    fun getUniqueTag(url: String): String {
        if (url.isBlank()) return ""
        val md5 = Md5Util.md5Hex(url)
        val crc = crc32(url).toString()
        // The tag joins up to the first 7 decimal digits of the CRC with the second half of the
        // MD5 hex string, separated by "-".
        val md5Tail = md5.substring(md5.length / 2, md5.length)
        var crcHead = crc
        if (crc.length > 7) crcHead = crc.substring(0, 7)
        return "$crcHead-$md5Tail"
    }

    /**
     * @param color          颜色
     * @param targetString   目标字符串
     * @param searchString   搜索字符串
     */
    fun matcherSearchText(color: Int, targetString: String?, searchString: String?): SpannableString {
        var ss: SpannableString = SpannableString(targetString)
        try {
            //匹配成功多个关键字
            val pattern: Pattern = Pattern.compile(Pattern.quote(searchString))
            val matcher: Matcher = pattern.matcher(ss)
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                ss.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            // Any failure, such as a null search string, falls back to an unstyled copy of the
            // text.
            ss = SpannableString(targetString)
            Logger.e("dev 匹配异常 不做变色处理")
        }
        return ss
    }


    /**
     * 填充必要参数
     */
    fun requestAddParams(url: String?, params: Map<String, String>): String? {
        if (url.isNullOrEmpty()) return null
        val stringBuilder = StringBuilder(url)
        // For "a.com/p" with x=1 and y=2, the result is "a.com/p?x=1&y=2". A URL already holding
        // "?" or ending in "&" gets no extra separator. Keys and values are appended as given.
        if (!url.contains("?")) stringBuilder.append("?")
        for ((key, value) in params) {
            if (stringBuilder.last() != '&' && stringBuilder.last() != '?') stringBuilder.append("&")
            stringBuilder.append("$key=$value")
        }
        return stringBuilder.toString()
    }


    /**
     * 字符串安全转换为LocalDate，解析失败返回null
     */
    fun toLocalDate(string: String?, dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE): LocalDate? {
        if (string == null) {
            return null
        }
        var localTime: LocalDate? = null
        try {
            //本地日期
            localTime = LocalDate.parse(string, dateTimeFormatter)
        } catch (e: Exception) {
            // A parse failure is logged and null is returned, so callers only need a null check.
            LOG.e("toLocalDate exception", e)
        }
        return localTime
    }

}
