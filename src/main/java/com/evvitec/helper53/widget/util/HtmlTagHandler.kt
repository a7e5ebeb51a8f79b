/*
 * Adds color, size and bold spans to the text inside one custom tag while Html.fromHtml builds a
 * Spanned. The parser calls handleTag for tags it does not know, and only a tag equal to tagName,
 * ignoring case, is handled here. The opening call reads the tag's attributes into the shared
 * attributes map and records where the tag's text starts in output. The closing call records where
 * it ends and applies spans over that range from the size, color and style attributes. Opening
 * must come before closing, since the closing call reads the state the opening one left.
 */
package com.evvitec.helper53.widget.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.evvitec.foundation.ext.dp
import org.xml.sax.XMLReader

/**
 * 自定义Html Tag解析Handler
 */
class HtmlTagHandler(
    private val tagName: String = "wsfont"
) : Html.TagHandler {
    /**
     * These are offsets into output. The start is taken at the opening tag and the end at the
     * closing tag, after the tag's text has been appended.
     */
    private var startIndex = 0
    private var endIndex = 0
    //标签里的属性会保存在这
    val attributes: HashMap<String, String> = HashMap()

    override fun handleTag(
        isOpening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        if (tag.equals(tagName, true)) {
            if (isOpening) {
                //获取标签属性
                parseAttributes(xmlReader)
                startHandleTag(tag, output, xmlReader)
            } else {
                endEndHandleTag(tag, output, xmlReader)
            }
        }
    }


    /**
     * Reads the attributes by reflection on private fields of the parser's current element,
     * because Html.TagHandler receives no attribute list. The map is cleared first, so a failed
     * lookup or cast leaves it empty and the closing tag adds no spans. The exception is printed
     * and not rethrown.
     */
    private fun parseAttributes(xmlReader: XMLReader) {

        try {
            attributes.clear()
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField[xmlReader]
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField[element]
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val data = dataField[atts]  as Array<String>
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            // length counts attributes, not array slots, and attribute i occupies data[i*5] to
            // data[i*5+4]. Example: the second attribute's name is data[6] and its value is
            // data[9].
            val len = lengthField[atts] as Int
            for (i in 0 until len) {
                // 这里其实原理也是对& lt;img src=”mybitmap” />标签的axt的解析 在Html的解析中，关键部分是抽象类HandlerXMLReader
                // (Android去掉了XMLReader)的实现类Parser这个内部类来读取 我们写的代码是以xml的格式传入读取的
                // 而且其中对attributes这个数组对象的处理是 每五个值进行一次偏移读取
                // 其五个参数分别是 uri,localName,qName,tyep,value
                // 比如src这个属性的读取方式就是 (src,去掉前缀的name (也就是localName),包含前缀的name (也就是qName),type类型,具体的value值)
                // 所以我们要做的就是 i*5+1 ： 去掉前缀的Name 也就是属性名字 i*5+4 ：这个属性所赋予的值
                attributes[data[i * 5 + 1]] = data[i * 5 + 4]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The start offset is the length of output when the opening tag is reached.
     */
    fun startHandleTag(tag: String?, output: Editable, xmlReader: XMLReader?) {

        startIndex = output.length
    }

    fun endEndHandleTag(tag: String?, output: Editable, xmlReader: XMLReader?) {
        endIndex = output.length
        // "14sp" gives "14". A non-integer such as "14.5" adds no size span.
        val size: String? =
            attributes["size"]?.split(Regex("sp"))?.toTypedArray()?.get(0)
        val color :String? = attributes["color"]
        val style: String? = attributes["style"]
        // A value Color.parseColor cannot parse adds no color span.
        if (!TextUtils.isEmpty(color)) {
            val parsedColor = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { null }
            if (parsedColor != null) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the range
                // outside the span.
                output.setSpan(
                    ForegroundColorSpan(parsedColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (!TextUtils.isEmpty(size)) {
            // The integer is passed through dp() and then to AbsoluteSizeSpan, whose Int
            // constructor takes pixels.
            size!!.toIntOrNull()?.let {
                output.setSpan(AbsoluteSizeSpan(it.dp().toInt()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Only the exact lowercase value bold adds a span, and any other style value is ignored.
        if ("bold" == style) {
            output.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
