/*
 * Shows chapters as a list in which each row holds the chapter name and either an empty
 * placeholder or a three-column grid of that chapter's topics. addData replaces the whole list.
 * Each bound row gets its own TopicAdapter, and a topic tap travels from that inner adapter
 * through topicCallback to the callback set here, carrying the topic's router string.
 */
package com.syvora.online53.wrongbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemWrongSelectTopicBinding
import com.syvora.online53.wrongbook.bean.TopicBean

class SelectTopicAdapter : RecyclerView.Adapter<SelectTopicAdapter.ViewHolder>() {
    private var mData: MutableList<TopicBean> = ArrayList<TopicBean>()

    var callback: SelectTopicCallback? = null

    /**
     * One bridge is shared by every inner TopicAdapter. It reads callback at tap time, so a
     * callback set after binding is still reached.
     */
    private val topicCallback = object : TopicAdapter.TopicCallback {
        override fun onTopicClicked(router: String) {
            callback?.onTopicClicked(router)
        }
    }


    /**
     * Replaces the list rather than appending to it, then redraws every row.
     */
    fun addData(data: List<TopicBean>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: TopicBean = mData[position]

        with(holder.itemBinding) {
            chapterName.text = bean.name

            if (bean.topicDetailList.isEmpty()) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE

                // A new layout manager and a new adapter are installed on every bind, so a
                // recycled row never keeps the previous chapter's topics.
                val manager = GridLayoutManager(holder.itemView.context, 3)
                recyclerView.layoutManager = manager

                TopicAdapter().run {
                    // Inside run, this assigns the TopicAdapter's own callback, not this adapter's
                    // callback field.
                    callback = topicCallback
                    addData(bean.topicDetailList)

                    recyclerView.adapter = this
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWrongSelectTopicBinding = ItemWrongSelectTopicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val itemBinding: ItemWrongSelectTopicBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    )

    interface SelectTopicCallback {
        fun onTopicClicked(router: String)
    }

}
