/*
 * A RecyclerView adapter that shows one image per string in data, inflating
 * item_news_many_img_child for each row and loading the string into childImg over a placeholder.
 * Every row fires the same no-argument onItemClick, and refresh swaps the contents in place.
 */
package com.syvora.online53.home.ui.firstpage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.throttleClick

class ChildAdapter(val data: MutableList<String>,
                   val onItemClick:()-> Unit) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * This clears and refills the same MutableList passed to the constructor, so any other holder
     * of that list sees the change; notifyDataSetChanged then rebinds every row.
     */
    fun refresh(items: List<String>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.doAction<ImageView>(R.id.childImg) {
            it.load(data[position], R.mipmap.bg_ws_placeholder)
        }.itemView.throttleClick{
            onItemClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_many_img_child, parent, false)
        return ViewHolder(inflate)
    }


}
