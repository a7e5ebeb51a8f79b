/*
 * Renders each QuestionOption's stem as HTML text in a row. The stem passes through
 * removeJsContent, then HtmlHelper.fromHtml, then checkEndSpace before it is shown. Taps on the
 * text or on the row layout open one adapter-wide route through AppRouter.
 */
package com.evvitec.wrongbook.view.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.evvitec.helper53.widget.ext.removeJsContent
import com.evvitec.wrongbook.databinding.QuestionWidgetNoBgOptionItemBinding
import com.evvitec.wrongbook.view.bean.QuestionBean
import com.evvitec.wshelper.router.AppRouter
import html.HtmlHelper

class SelectNoBgAdapter : RecyclerView.Adapter<SelectNoBgAdapter.ViewHolder>() {
    /**
     * Read when a tap happens rather than at bind time. When it is null, taps do nothing.
     */
    var clickRouter: String? = null
    var data: MutableList<QuestionBean.QuestionOption> = mutableListOf()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = data[position]
        // A null stem becomes an empty string, so fromHtml always receives a string.
        val html: Spanned? = HtmlHelper.fromHtml((option.stem?.removeJsContent() ?: "").toString(), 256)
        holder.itemBinding.stemTV.text = (html!! as SpannableStringBuilder).checkEndSpace()
        holder.itemBinding.stemTV.onClick {
            clickRouter?.apply {
                AppRouter.open(holder.itemView.context, this)
            }
        }
        // The whole row opens the same route as the stem text, so a tap anywhere on the item
        // behaves the same way.
        holder.itemBinding.itemLayout.onClick {
            clickRouter?.apply {
                AppRouter.open(holder.itemView.context, this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            QuestionWidgetNoBgOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemBinding)
    }

    class ViewHolder(val itemBinding: QuestionWidgetNoBgOptionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
