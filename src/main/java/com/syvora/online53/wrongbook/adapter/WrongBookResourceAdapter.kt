/*
 * Lists resource nodes in a flat list that the host fills through addData. Each row shows the node
 * name and is styled by sufButtonType. Types 1 to 3 show an arrow and the darker title color. Any
 * other value greys the title and shows a label in place of the arrow. Every row, whatever its
 * type, forwards its click with the node to the callback.
 */
package com.syvora.online53.wrongbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.ItemWrongbookResourceBinding
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrongbook.bean.BookNodeBean

/**
 * <pre>
 *     desc   : 易错集选择收录资源
 * </pre>
 */
class WrongBookResourceAdapter : RecyclerView.Adapter<WrongBookResourceAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemWrongbookResourceBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * The adapter owns this list, and only addData changes it.
     */
    private var mData = mutableListOf<BookNodeBean>()
    /**
     * While this is null, row clicks are ignored.
     */
    var callback: WrongBookResourceCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ItemWrongbookResourceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes mData directly, which stays valid because getItemCount returns its
        // size.
        val data = mData[position]
        holder.itemBinding.sectionTitle.text = data.nodeName
        // Types 1, 2 and 3 show the arrow and hide the no-resource label.
        when (data.sufButtonType) {
            1 -> {
                holder.itemBinding.noResourceText.visibility = View.GONE
                holder.itemBinding.arrowRight.visibility = View.VISIBLE
                holder.itemBinding.sectionTitle.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        R.color.cor_90000, null
                    )
                )
            }
            // Types 2 and 3 get exactly the same styling as type 1.
            2, 3 -> {
                holder.itemBinding.noResourceText.visibility = View.GONE
                holder.itemBinding.arrowRight.visibility = View.VISIBLE
                holder.itemBinding.sectionTitle.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        R.color.cor_90000, null
                    )
                )
            }
            else -> {
                // Falls back to the fixed label when the given text is missing or empty.
                holder.itemBinding.noResourceText.text =
                    if ((data.sufButtonTxt as String?).isNullOrEmpty()) "暂无资源" else data.sufButtonTxt

                // The label is shown and the arrow hidden; for example, a type of 0 or 4 lands in
                // this branch.
                holder.itemBinding.noResourceText.visibility = View.VISIBLE
                holder.itemBinding.arrowRight.visibility = View.GONE
                holder.itemBinding.sectionTitle.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        R.color.cor_d0d1d3, null
                    )
                )
            }
        }

        // The listener is attached for grey rows as well, so the host decides what a click on a
        // node without a resource does.
        holder.itemView.onClick {
            callback?.onItemClicked(data)
        }
    }

    /**
     * The list is cleared first, so the new data replaces the old rather than adding to it. Later
     * changes to the caller's list do not reach mData.
     */
    fun addData(data: MutableList<BookNodeBean>) {
        this.mData.clear()
        this.mData.addAll(data)
        // Rebinds every row, because no finer change notification is sent.
        notifyDataSetChanged()
    }

    /**
     * Receives the node bound to the clicked row.
     */
    interface WrongBookResourceCallback {
        fun onItemClicked(bean: BookNodeBean)
    }

}
