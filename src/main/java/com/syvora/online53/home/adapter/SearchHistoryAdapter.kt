/*
 * Lists past search terms as plain text rows. Any type implementing SearchHistoryUi can supply the
 * text, and this adapter adds no click handling to the rows.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R

import com.blankj.utilcode.util.StringUtils

class SearchHistoryAdapter(val data:List<SearchHistoryUi>,private val context: Context):RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {
    /**
     * Lets the adapter show entries without knowing their concrete type. Null or empty content
     * shows a blank row.
     */
    interface SearchHistoryUi{
        fun getSearchContent() : String?
    }


    class ViewHolder(itemView : View):RecyclerView.ViewHolder(itemView){
            val historyTV : TextView = itemView.findViewById(R.id.historyTV)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, posiiton: Int) {
            val ui = data[posiiton]
            if(StringUtils.isEmpty(ui.getSearchContent())){
                holder.historyTV.text = ""
            }else{
                holder.historyTV.text = ui.getSearchContent()
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       // The row is inflated from the constructor's context with no parent, not from
       // parent.context as the other adapters do.
       val itemView = View.inflate(context, R.layout.search_history_item,null)
       return ViewHolder(itemView)
    }
}
