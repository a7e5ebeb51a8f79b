/*
 * Renders topics as rows with a title and a checkbox whose checked state comes from
 * TopicHelper.topicIsTmpSelected, keyed by topicId. Toggling the box adds the topic to or removes
 * it from TopicHelper. Tapping the title passes the topic's h5 string to callback. When addState
 * is 1 the box is disabled, and tapping clickTmp shows a toast saying the wrong-question book
 * already holds this question.
 */
package com.syvora.online53.wrongbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemTopicBinding
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrongbook.bean.TopicDetailBean
import com.syvora.online53.wrongbook.helper.TopicHelper
import com.evvitec.foundation.util.ToastUtil

class TopicAdapter : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {
    private var mData: MutableList<TopicDetailBean> = ArrayList<TopicDetailBean>()

    var callback: TopicCallback? = null

    fun addData(data: List<TopicDetailBean>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: TopicDetailBean = mData[position]

        with(holder.itemBinding) {
            title.text = bean.topicName.trim()
            // The listener is detached before isChecked is set, so a listener left from a recycled
            // row's earlier topic cannot fire and change that topic's selection.
            selected.setOnCheckedChangeListener(null)
            if (bean.addState == 1) {
                selected.isChecked = TopicHelper.topicIsTmpSelected(bean.topicId)
                selected.isEnabled = false
                clickTmp.setOnClickListener {
                    ToastUtil.show("错题本已保存过此题")
                }
            } else {
                selected.isChecked = TopicHelper.topicIsTmpSelected(bean.topicId)
                selected.isEnabled = true
                clickTmp.setOnClickListener(null)
                // setOnClickListener marks a view clickable even for a null listener, so
                // clickability is reset here to stop a recycled clickTmp from taking taps.
                clickTmp.isClickable = false
            }

            // The listener is attached only after the initial state is set, so only user toggles
            // reach TopicHelper.
            selected.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    TopicHelper.addTmpTopic(bean.topicId, bean)
                } else {
                    TopicHelper.removeTmpTopic(bean.topicId)
                }
            }

            layoutTitle.onClick {
                callback?.onTopicClicked(bean.h5)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTopicBinding = ItemTopicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val itemBinding: ItemTopicBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    )

    interface TopicCallback {
        fun onTopicClicked(router: String)
    }

}
