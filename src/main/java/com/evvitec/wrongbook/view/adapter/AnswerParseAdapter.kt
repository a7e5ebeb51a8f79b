/*
 * Binds a list of solutions into rows that each show a numbered label, the joined answer HTML and
 * an analysis block. onBindViewHolder builds each row's HTML, and every string goes through
 * checkTxt, where removeEndSpace strips blank paragraphs before RichTextView renders it.
 */
package com.evvitec.wrongbook.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.ext.isRichText
import com.evvitec.helper53.widget.html.RichTextView
import com.evvitec.wrongbook.databinding.QuestionAnswerParseItemBinding
import com.evvitec.wrongbook.view.bean.TqAnswerItem
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class AnswerParseAdapter:RecyclerView.Adapter<AnswerParseAdapter.ViewHolder>() {
    var data:MutableList<TqAnswerItem>? = ArrayList()

    class ViewHolder(val itemBinding: QuestionAnswerParseItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data?.get(position)
        // itemCount is the size of the whole list, so this holds for every row or none; otherwise
        // row numbers come from position + 1, giving 解法1, 解法2 and so on.
        if(itemCount == 1){//只有一个解法时隐藏序号和答案
            gone(holder.itemBinding.parseNumberTV)
            gone(holder.itemBinding.answerTV)

        }else{
            holder.itemBinding.parseNumberTV.text = "解法${position+1}"
            val buffer = StringBuffer()
            // Fragments are joined with no separator, so ["A", "B"] becomes "AB".
            item?.answerList?.forEach {
                buffer.append(it)
            }
            if(buffer.toString().isRichText()){
                val doc: Document = Jsoup.parseBodyFragment(buffer.toString())
                // The label goes only into the first <p>; a fragment without one gets no label.
                // body().toString() passes the HTML with its <body> element.
                doc.select("p").first()?.prepend("""
                        <span style="color:#000000; font-family:Times New Roman; font-size:16px; vertical-align: baseline;"> 答案：</span>
                    """.trimIndent())
                checkTxt(holder.itemBinding.answerTV,doc.body().toString())
            }else{
                checkTxt(holder.itemBinding.answerTV,"""<span style="color:#000000; font-family:Times New Roman; font-size:16px; vertical-align: baseline;"> 答案：$buffer</span>""")
            }
        }

        // The view is hidden for null or blank HTML, but checkTxt still runs with an empty string,
        // so the content is replaced on every bind.
        if(item?.analyzeHtml != null && !item.analyzeHtml.isNullOrBlank()){
            visible(holder.itemBinding.parseTV)
        }else{
            gone(holder.itemBinding.parseTV)
        }
        checkTxt(holder.itemBinding.parseTV,item?.analyzeHtml ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuestionAnswerParseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    private fun checkTxt(view: RichTextView, s: String) {
        view.showRichTextView(removeEndSpace(s))
    }

    /**
     * Every pattern needs a <p> with attributes and at least one whitespace run between tags, so
     * <p><span><br></span></p> is kept; the first pattern only matches where the string ends.
     */
    private fun removeEndSpace(s: String):String{
        var s = s

        //首先尝试去除最后多余的两个换行 一个那个回车一个文本间距字符,不缩进
        s = Pattern.compile("<p\\s[^>]+>\\s+<span\\s+[^>]+>\\s+<br>\\s+</span></p>\\s+<p\\s[^>]+>\\s+<span\\s+[^>]+>\\s+<br>\\s+</span></p>\\s+<p\\s+[^>]+>\\s+</p>$")
            .matcher(s).replaceFirst("")

        //去掉内容只有换行的行
        val pp =Pattern.compile("<p\\s[^>]+>\\s+<span\\s+[^>]+>\\s+<br>\\s+</span></p>")
        // Drops such paragraphs anywhere, e.g. <p style="a">\n<span style="b">\n<br>\n</span></p>.
        val mm = pp.matcher(s)
        while(mm.find()){
            s = mm.replaceAll("")
        }

        //去掉内容只有空格的行
        val pp2 =Pattern.compile("<p\\s[^>]+>\\s+<span\\s+[^>]+>(&nbsp;)+</span></p>")
        // Here the span must hold only one or more &nbsp; with no whitespace.
        val mm2 = pp2.matcher(s)
        while(mm2.find()){
            s = mm2.replaceAll("")
        }

        //去掉最后的空白内容
        s = s.trim()
        val pp3 =Pattern.compile("<p\\s[^>]+>\\s+</p>")
        val mm3 = pp3.matcher(s)
        while(mm3.find()){
            s = mm3.replaceAll("")
        }
        return s.trim()
    }
}
