/*
 * Shows a question's options, one stem per row, and highlights correct options when answers are
 * shown. onBindViewHolder picks a text color and background for each row from showAnswer,
 * questionType and correctAnswer, and checkHtmlAndColor renders the stem HTML in that color.
 * answerContent is read only by hasWrong, which compares it with correctAnswer.
 */
package com.evvitec.wrongbook.view.adapter

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.evvitec.helper53.widget.ext.removeJsContent
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.QuestionWidgetOptionItemBinding
import com.evvitec.wrongbook.view.bean.QuestionBean
import org.jsoup.Jsoup
import html.HtmlHelper

class SelectAdapter :RecyclerView.Adapter<SelectAdapter.ViewHolder>() {
    var data :MutableList<QuestionBean.QuestionOption> = ArrayList()
    var questionType :String ?= null
    var correctAnswer :List<String> ?= null
    var showAnswer  = true
    var answerContent :List<String> ?= null

    /**
     * 布局构造器
     * */
    class ViewHolder(val itemBinding: QuestionWidgetOptionItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * 获取条目数
     * */
    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * 绑定viewholder
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        val stem = bean.stem?.removeJsContent()
        // Every bind hides the selected icon and starts from black text, so nothing from a
        // recycled row carries over.
        gone(holder.itemBinding.userSelectedIcon)
        var color = "#000000"
        // A recycled row that showed a correct option shows a plain one again.
        holder.itemBinding.contentLayout.background = null
        if(showAnswer){

            // Only these two types are highlighted, and only when option is in correctAnswer; a
            // null correctAnswer highlights nothing.
            if(questionType == "selection" || questionType == "moreSelection"){
                if(correctAnswer?.contains(bean.option) == true){
                    holder.itemBinding.contentLayout.setBackgroundResource(R.drawable.question_correct_stem_bg)
                    color = "#00CC88"
                }
            }
        }
        checkHtmlAndColor(holder.itemBinding.stemTV,color,stem)
    }

    /**
     * 创建viewholder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuestionWidgetOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun checkHtmlAndColor(view: TextView, color:String ,content :String ?) {
            val html = Jsoup.parse(content?.replace("\n","") ?: "").toString()
            // Only the exact string "#000000" in the markup is swapped, so stems colored another
            // way keep their color; null content parses as an empty document.
            val spanned = HtmlHelper.fromHtml(html.replace("#000000",color), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            view.text = (spanned!! as SpannableStringBuilder).checkEndSpace()
    }

    private fun hasWrong(): Boolean {
        if(answerContent.isNullOrEmpty() || correctAnswer.isNullOrEmpty()) return false
        // Returns false when either list is null or empty, or when both have the same size and
        // every chosen answer is correct; e.g. answers [A, B] against [A, C] gives true.
        if(answerContent?.size == correctAnswer?.size && correctAnswer?.containsAll(answerContent!!)!!)return false
        return true
    }
}
