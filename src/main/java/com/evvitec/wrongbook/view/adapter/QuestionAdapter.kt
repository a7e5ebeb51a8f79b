/*
 * Shows QuestionBean items, each bound to the question widget of a
 * QuestionWidgetQuestionItemBinding row. One adapter-wide route, clickRouter, is passed to every
 * row's widget and opened through AppRouter when the widget or the row layout is tapped.
 */
package com.evvitec.wrongbook.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.databinding.QuestionWidgetQuestionItemBinding
import com.evvitec.wrongbook.view.bean.QuestionBean
import com.evvitec.wshelper.router.AppRouter

class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {
    var data : MutableList<QuestionBean> = mutableListOf()
    /**
     * Read at tap time rather than bind time, so changing it affects later taps on rows already
     * bound. When it is null, taps do nothing.
     */
    var clickRouter : String? = null
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val questionBean = data[position]
        // The route is set on the widget before checkData runs with this row's bean.
        holder.itemBinding.question.clickRouter = clickRouter
        holder.itemBinding.question.checkData(questionBean)
        holder.itemBinding.question.onClick {
            clickRouter?.apply {
                AppRouter.open(holder.itemView.context, this)
            }
        }
        holder.itemBinding.itemLayout.onClick {
            clickRouter?.apply {
                AppRouter.open(holder.itemView.context, this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = QuestionWidgetQuestionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(itemBinding)
    }


    class ViewHolder(val itemBinding : QuestionWidgetQuestionItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
