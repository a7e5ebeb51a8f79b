/*
 * Binds each answer-parse item into a row: an answer heading in a rich text view, with a nested
 * list of its parse entries below it. For a single answer entry, the answer strings are joined and
 * a styled 答案 label is put before them. When the text is rich, the label goes inside the first
 * paragraph so it reads inline. Blank paragraph markup is stripped before display. Knowledge
 * points are shown only when questionType is complex.
 */
package com.evvitec.wrongbook.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.helper53.widget.ext.isRichText
import com.evvitec.helper53.widget.html.RichTextView
import com.evvitec.wrongbook.databinding.QuestionAnswerComplexItemBinding
import com.evvitec.wrongbook.view.bean.TqAnswerParseItem
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.regex.Pattern

/**
 * 答案适配器
 *
 * @property data MutableList<TqAnswerParseItem>?
 */
class AnswerAdapter(private var questionType: String?) :
    RecyclerView.Adapter<AnswerAdapter.ViewHolder>() {

    /**
     * The caller fills this directly, and a null list gives zero rows. RecyclerView shows changes
     * only after a notify call on the adapter.
     */
    var data: MutableList<TqAnswerParseItem>? = mutableListOf()
    /**
     * view Holder
     *
     * @property itemBinding QuestionAnswerComplexItemBinding
     */
    class ViewHolder(val itemBinding: QuestionAnswerComplexItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuestionAnswerComplexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    private fun checkTxt(view: RichTextView, s: String) {
        view.showRichTextView(removeEndSpace(s))
    }

    /**
     * This strips blank paragraph markup. First it removes one line-break paragraph followed by an
     * empty paragraph. Next it removes every remaining line-break paragraph or &nbsp;-only
     * paragraph. Finally it removes empty paragraphs left after trimming.
     */
    private fun removeEndSpace(s: String): String {
        var tmpText = s
        val secondPStyle =
            "<p\\s.+>" + "\\s+" + "<span\\s+.+>" + "\\s+" + "<br>" + "\\s+" + "</span></p>" + "\\s+" + "<p\\s+.+>" + "\\s+" + "</p>"
        val secondP = Pattern.compile(secondPStyle)
        val secondJkong = secondP.matcher(tmpText)
        tmpText = secondJkong.replaceFirst("")

        val firstPStyle = "<p\\s.+>" + "\\s+" + "<span\\s+.+>" + "\\s+" + "<br>" + "\\s+" + "</span></p>"
        val firstP = Pattern.compile(firstPStyle)
        val firstPKong = firstP.matcher(tmpText)
        // The matcher is built on the text as it stood after the previous step, and replaceAll
        // removes every match from that text.
        while (firstPKong.find()) {
            tmpText = firstPKong.replaceAll("")
        }

        val firstNbspStyle = "<p\\s.+>" + "\\s+" + "<span\\s+.+>" + "(&nbsp;)+" + "</span></p>"
        val firstNbsp = Pattern.compile(firstNbspStyle)
        val firstNbspKong = firstNbsp.matcher(tmpText)
        while (firstNbspKong.find()) {
            tmpText = firstNbspKong.replaceAll("")
        }

        // Trimming here drops whitespace left at the ends where paragraphs were removed.
        tmpText = tmpText.trim()

        // At least one whitespace character must sit inside the paragraph, so a paragraph with
        // nothing between its tags is kept.
        val endPStyle = "<p\\s.+>" + "\\s+" + "</p>"
        val endP = Pattern.compile(endPStyle)
        val endPKong = endP.matcher(tmpText)
        while (endPKong.find()) {
            tmpText = endPKong.replaceAll("")
        }
        return tmpText.trim()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * 填充数据
     *
     * @param holder ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With one row the label is a plain 答案. With several rows, rich answers put the item's
        // topicNumber before 答案.
        val size = itemCount
        val tqAnswerParseItem = data?.get(position)
        if (size == 1) {
            // Only items with exactly one answer entry get a heading here; in any other case no
            // heading text is set in this branch.
            if (tqAnswerParseItem?.tqAnswerList?.size == 1) {
                val buffer = StringBuffer()
                // Answer strings are joined with no separator; for example, ["A", "C"] gives "AC".
                tqAnswerParseItem.tqAnswerList?.get(0)?.answerList?.forEach {
                    buffer.append(it)
                }
                if (buffer.toString().isRichText()) {
                    // parseBodyFragment wraps the fragment in a body element. The label is
                    // prepended to the first <p>, so nothing is added if there is none.
                    // body().toString() then passes on the whole <body> markup.
                    val doc: Document = Jsoup.parseBodyFragment(buffer.toString())
                    doc.select("p").first()?.prepend(
                        "<span style=\"color:#000000; " +
                                "font-family:Times New Roman; " +
                                "font-size:16px; vertical-align: baseline;\"> 答案：</span>"
                    )
                    checkTxt(holder.itemBinding.topicNumber, doc.body().toString())
                } else {
                    checkTxt(
                        holder.itemBinding.topicNumber,
                        "<span style=\"color:#000000; " +
                                "font-family:Times New Roman; " +
                                "font-size:16px; " +
                                "vertical-align: baseline;\"> 答案：$buffer</span>"
                    )
                }
            }
        } else {
            if (tqAnswerParseItem?.tqAnswerList?.size == 1) {
                val buffer = StringBuffer()
                tqAnswerParseItem.tqAnswerList?.get(0)?.answerList?.forEach {
                    buffer.append(it)
                }
                if (buffer.toString().isRichText()) {
                    val doc: Document = Jsoup.parseBodyFragment(buffer.toString())
                    doc.select("p").first()?.prepend(
                        "<span style=\"color:#000000; " +
                                "font-family:Times New Roman; " +
                                "font-size:16px; " +
                                "vertical-align: baseline;\"> " + "${tqAnswerParseItem.topicNumber}答案：</span>"
                    )
                    checkTxt(holder.itemBinding.topicNumber, doc.body().toString())
                } else {
                    checkTxt(
                        holder.itemBinding.topicNumber,
                        "<span style=\"color:#000000; " +
                                "font-family:Times New Roman; " +
                                "font-size:16px; " +
                                "vertical-align: baseline;\"> 答案：$buffer</span>"
                    )
                }
            } else {
                // Items with zero or several answer entries show only their topic number. A null
                // item or a null number shows the text "null".
                checkTxt(holder.itemBinding.topicNumber, "${tqAnswerParseItem?.topicNumber}")
            }
        }
        // A new nested adapter is built on every bind and filled from tqAnswerList. If its data
        // list is null, the safe call skips adding the entries.
        val adapter = AnswerParseAdapter()
        tqAnswerParseItem?.tqAnswerList?.let {
            adapter.data?.addAll(it)
        }
        holder.itemBinding.parseRecyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context)
        holder.itemBinding.parseRecyclerView.adapter = adapter
        if ("complex" == questionType) {
            holder.itemBinding.smallQuestionKnowledgeLayout.checkKnowledgeLayout(tqAnswerParseItem?.knowlList)
        }
    }
}
