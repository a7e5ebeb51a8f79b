/*
 * Renders an HTML string as a vertical stack of views: ordinary paragraphs become TextViews, and
 * each table becomes a GridLayout of bordered cell TextViews. showRichTextView stores the content,
 * and building waits until a measured width is known because cell widths are scaled from it.
 * onMeasure rebuilds everything whenever that width changes. checkUiSize removes scripts and uses
 * splitText to cut the HTML around tables. For tables it records rowspan cells in
 * tablePositionList so that checkPosition can shift later cells past them, and checkTxt turns each
 * HTML piece into styled text.
 */
package com.evvitec.helper53.widget.html

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.milavik.helper53.common.R
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import html.HtmlHelper
import java.util.regex.Pattern

/**
 * description: rich text
 */
class RichTextView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * When true, checkTxt passes the converted text through checkEndSpace before setting it.
     */
    var isItem = false

    /**
     * Last content given to showRichTextView, kept so onMeasure can rebuild after a width change.
     */
    private var lastContent: String? = null
    /**
     * Measured width in pixels; it stays 0 until the first onMeasure, and while it is 0
     * showRichTextView only stores content.
     */
    var widthSpecSize = 0

    /**
     * Extra line spacing in pixels added to every TextView built here.
     */
    private val lineAdd = 16.0f
    /**
     * Reference width that table cell width attributes are scaled against, giving widthSpecSize
     * pixels.
     */
    private val handleWidth = 680

    private var tabRowAttrRowSpan = "rowspan"
    private var tabRowAttrColSpan = "colspan"
    private var tabRowAttrWidth = "width"

    /**
     * Rowspan cells of the table being built; cleared at the start of each table and read by
     * checkPosition.
     */
    private var tablePositionList = mutableListOf<TablePosition>()

    private val subTagStart = "<table" // table 左闭合标签
    private val subTagEnd = "</table>" // table 右闭合标签


    /**
     * One rowspan cell: its start row, its grid column, span stored as rowspan minus one, and
     * rowMap marking the rows already shifted for it.
     */
    data class TablePosition(
        var row: Int,
        var column: Int,
        var span: Int,
        var rowMap: MutableMap<Int, Boolean>
    )


    /**
     * 将空格替换为 &nbsp;
     */
    private fun changeSpace(s: String?): String {
        /**
         * Null gives an empty string; each single space becomes four &nbsp; entities.
         */
        return s?.replace(
            " ",
            "&nbsp;&nbsp;&nbsp;&nbsp;"
        ) ?: ""
    }

    /**
     * 计算某个展示的textview 在 table 中位置
     * determine span
     */
    private fun checkPosition(row: Int, column: Int): Int {
        // Moves a cell right by one column for each earlier spanning cell it meets. For example, a rowspan=3 cell at row
        // 0, column 0 is stored with span 2. The first cell of row 1 with colW 0 then gets column
        // 1, and row 1 is marked so it is not shifted again for that cell.
        var resultWidth = column
        // Entries are visited in the order they were added; reaching an entry that starts on the
        // current row returns at once, so entries after it are not applied to this cell.
        tablePositionList.forEach {
            // 判断是不是自身
            if (row == it.row) return resultWidth
            // 判断是不是占用了整行
            if (row <= it.row + it.span && it.span >= 1 && resultWidth >= it.column) {
                if (true != it.rowMap[row]) {
                    resultWidth += 1
                    it.rowMap[row] = true
                }
            }
        }
        return resultWidth
    }

    private fun checkTxt(tv: TextView, html: String, isItem: Boolean) {
        var its = html
        // This only runs when an underlined span exists. Whitespace inside underlined spans is
        // widened: a single space becomes 16 &nbsp;, two become 8 each, three become 6 each, and
        // anything else becomes 2 each.
        val regex = "<u><span\\s+.*?</span></u>"
        val pt = Pattern.compile(regex)
        val mt = pt.matcher(its)
        // The regex only decides whether this block runs; the rewrite then covers the spans inside
        // every <u> element.
        if (mt.find()) {
            val doc: Document = Jsoup.parse(its)
            val links = doc.getElementsByTag("u")
            for (link in links) {
                val spans = link.getElementsByTag("span")
                for (span in spans) {
                    val text = span.wholeText()
                    // Counts every whitespace character in the span's full text. replaceAll resets
                    // the same matcher, so all of those matches are replaced.
                    val ptt = Pattern.compile("\\s")
                    val mtt = ptt.matcher(text)
                    var num = 0
                    while (mtt.find()) {
                        num++
                    }
                    span.text(
                        when (num) {
                            1
                            -> mtt.replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                            2
                            -> mtt.replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                            3
                            -> mtt.replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                            else
                            -> mtt.replaceAll("&nbsp;&nbsp;")
                        }
                    )
                }
            }
            // span.text() escapes '&', so the inserted entities come out as &amp;nbsp; and must be
            // turned back into &nbsp;.
            its = doc.html().replace("&amp;nbsp;","&nbsp;")
        }


        // The !! and the cast require HtmlHelper to return a non-null SpannableStringBuilder; any
        // other result throws here.
        val spanned = HtmlHelper.fromHtml(its, Html.FROM_HTML_OPTION_USE_CSS_COLORS)!! as SpannableStringBuilder


        if (isItem) {
            tv.text = spanned.checkEndSpace()
        } else {
            tv.text = spanned

        }

    }

    /**
     * Rebuilds all child views from content; null content only clears the view.
     */
    private fun checkUiSize(content: String?) {
        this.removeAllViews()
        if (content == null) return
        // Jsoup normalises the fragment into body HTML first; checkUnderLine and removeEndSpace
        // return their input unchanged.
        val html = Jsoup.parseBodyFragment(content).body().html().removeJsContent().removeEndSpace().checkUnderLine()
        splitText(html).forEachIndexed { index, s ->
            if (s.contains("<tr>")) {
                tablePositionList.clear()
                val layout = GridLayout(context)
                val tbs = Jsoup.parseBodyFragment(s)
                val trs = tbs.getElementsByTag("tr")
                var row = 0 // 行 ，可动态计算
                var column = 0 // 列 需根据行动态变化
                trs.forEachIndexed { index, tr ->
                    val scales = tr.children()
                    // Next free column in this row before rowspan shifting; after each cell it
                    // moves past the columns that cell covers.
                    var colW = 0
                    // 处理横向排版（包括合并的行和列）
                    scales.forEach { item ->
                        // 合并行
                        val rowspan = item.attr(tabRowAttrRowSpan).toIntOrNull()
                        // 合并列
                        val colspan = item.attr(tabRowAttrColSpan).toIntOrNull()
                        // 占用宽度
                        var widthAttr = item.attr(tabRowAttrWidth)
                        if (widthAttr.contains("px")) widthAttr = widthAttr.replace("px", "")
                        // A missing or non-numeric width (after px is removed) becomes -1, which
                        // gives the cell WRAP_CONTENT.
                        val width = try {
                            widthAttr?.toInt() ?: -1
                        } catch (e: java.lang.Exception) {
                            -1
                        }
                        val tv = TextView(context)
                        tv.setLineSpacing(lineAdd, 1.0f)

                        // Moves the cell right past cells from earlier rows whose rowspan reaches
                        // into this row.
                        var actualColW = checkPosition(row, colW)
                        val gridSpecRow = GridLayout.spec(row)
                        val gridSpecCol = GridLayout.spec(actualColW)
                        val layoutParam = GridLayout.LayoutParams(
                            gridSpecRow,
                            gridSpecCol
                        )
                        var isColEnd = false // 此行是不是最后一行
                        rowspan?.let {
                            // 处理占用行
                            layoutParam.rowSpec = GridLayout.spec(row, it)
                            // For example, rowspan 2 at row 1 is stored with span 1, so row 2 is
                            // also treated as covered.
                            tablePositionList.add(TablePosition(row, actualColW, it - 1, mutableMapOf()))
                            // For example, in a 3-row table a rowspan 2 cell at row 1 gives 1 + 2
                            // - 1 = 2, the last row index, so the cell ends at the bottom.
                            if (row + it - 1 == trs.size - 1) {
                                isColEnd = true
                            }
                        }
                        colspan?.let {
                            // 处理占用列,必须却分0 1 多列占用
                            layoutParam.columnSpec = GridLayout.spec(actualColW, it)
                            // actualColW moves to the last column the cell covers; colspan 3 at
                            // column 1 leaves it at 3, so colW becomes 4.
                            actualColW += it - 1
                        }
                        // 宽度按 handleWidth 的设定值换算为控件宽度，左右内边距各 4
                        layoutParam.width = if (width >= 0) width * widthSpecSize / handleWidth else GridLayout.LayoutParams.WRAP_CONTENT
                        layoutParam.height = GridLayout.LayoutParams.MATCH_PARENT
                        tv.setPadding(4, 8, 4, 8)
                        if (width >= 0) layoutParam.width += 8
                        tv.setBackgroundResource(R.drawable.question_table_row_shape)
                        // Cells in the last row, or cells spanning down to it, get a 180 px bottom
                        // margin.
                        if (index == trs.size - 1 || isColEnd) layoutParam.bottomMargin = 180
                        val txt = item.toString()
                        checkTxt(tv, txt, isItem)
                        layoutParam.setGravity(Gravity.FILL)
                        layout.addView(tv, layoutParam)
                        colW = actualColW + 1

                    }
                    row += 1
                    // column keeps the largest colW of any row, and that value becomes the grid's
                    // columnCount.
                    column = if (column < colW) colW else column
                }

                val layoutParam =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layout.rowCount = row
                layout.columnCount = column
                layout.alignmentMode = GridLayout.ALIGN_MARGINS
                this.addView(layout, layoutParam)
            } else {
                // A piece with no <p> becomes one TextView; otherwise each <p> gets its own
                // TextView.
                val doc: Document = Jsoup.parse(s);
                val links: Elements = doc.getElementsByTag("p");
                if (links.isEmpty()) {
                    val tv = TextView(context)
                    tv.setLineSpacing(lineAdd, 1.0f)
                    tv.setPadding(0, 8, 0, 8)
                    checkTxt(tv, s, isItem)
                    this.addView(tv)
                } else {
                    for (link in links) {
                        val tv = TextView(context)
                        tv.setLineSpacing(lineAdd, 1.0f)
                        tv.setPadding(0, 8, 0, 8)
                        val ss = link.text().trim()
                        val images = link.getElementsByTag("img")
                        val starts = link.getElementsByTag("u")
                        // A paragraph is skipped only when it has no visible text, no <img> and no
                        // <u>, so paragraphs holding only images or underlines are kept.
                        if (ss.isNullOrBlank() && (images == null || images.isEmpty()) && (starts == null || starts.isEmpty())) {
                            continue
                        }
                        // Only the inner HTML is converted, so the <p> element's own attributes
                        // are dropped.
                        val txt = link.html();
                        checkTxt(tv, txt, isItem)
                        this.addView(tv)
                    }

                }


            }
        }
    }

    private fun String.removeJsContent(): String {
        // Matching is case-insensitive; [\d\D]*? spans newlines and stops at the first closing
        // script tag, removing the tag together with its body.
        val reg = "<script[^>]*>[\\d\\D]*?</script>"
        return Pattern.compile(reg, Pattern.CASE_INSENSITIVE)
            .matcher(this).replaceAll("")
    }

    private fun String.checkUnderLine(): String {

        return this
    }

    private fun String.removeEndSpace(): String {
        return this
    }

    /**
     * 分割 table 和其他内容
     * 特殊处理逻辑 使用字符串切割
     */
    private fun splitText(html: String?): MutableList<String> {
        // Cuts at the first table, then recurses on the rest, so the result alternates between
        // text pieces and table pieces.
        if (html == null || html.isEmpty()) return mutableListOf()
        val index = html.indexOf(subTagStart)
        val index2 = html.indexOf(subTagEnd)
        val result = mutableListOf<String>()
        // 无 table
        if (index == -1) {
            return result.also { it.add(html) }
        }
        val first = html.substring(0, index)
        // second runs from the table's opening tag to the end of its closing tag.
        val second = html.substring(index, index2 + subTagEnd.length)
        // 还需要继续切
        val third = html.substring(index2 + subTagEnd.length, html.length)
        // 修复xml片段
        var secFix = first
        val firstFind = first.lastIndexOf("<p ")
        val firstEndFind = first.lastIndexOf("</p>")
        // If first ends inside an opened <p (its last '<p ' comes after its last '</p>'), that
        // open part is cut off.
        if (firstEndFind < firstFind) {
            secFix = first.substring(0, firstFind)
        }
        var ThirdFix = third
        val second2Find = third.indexOf("<p ")
        val second2EndFind = third.indexOf("</p>")
        // When third has a '</p>' before its first '<p ', or has '<p ' but no '</p>' at all,
        // everything before that first '<p ' is dropped.
        if (second2EndFind < second2Find) {
            ThirdFix = third.substring(second2Find, third.length)
        }

        // The rest is prefixed with </br> and split again, so a later table also becomes its own
        // piece.
        val thirdText = "</br>" + ThirdFix
        val addStr = "font-size:16px".toRegex()
        // Every font-size:16px inside the table becomes font-size:10px.
        val newSecond = second.replace(addStr, "font-size:10px")
        result.add(secFix)
        result.add(newSecond)
        result.addAll(splitText(thirdText))
        return result
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Children are rebuilt only when the measured width differs from the stored one, before
        // the normal measure pass runs.
        if (widthSpecSize != widthSize) {
            widthSpecSize = widthSize
            checkUiSize(lastContent)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    /**
     * 保存内容，宽度已知时立即排版
     */
    fun showRichTextView(content: String?) {
        lastContent = content
        // After the first measure, onMeasure rebuilds only on a width change, so new content is
        // laid out here right away.
        if (widthSpecSize != 0) {
            checkUiSize(content)
        }
    }
}
