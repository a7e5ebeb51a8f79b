/*
 * Shows cover template images in a list that addData replaces as a whole. Each row loads the
 * item's imgUrl through the project's load helper with the wrong_book_bottom_bg placeholder and 14
 * dp rounded corners. A tap reports the template and its row position to the callback.
 */
package com.syvora.online53.wrongbook.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvora.online53.R
import com.syvora.online53.databinding.ItemWrongbookCoverTemplateBinding
import com.syvora.online53.utils.load
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrongbook.bean.WrongBookCoverBean
import com.evvitec.foundation.ext.dp

class WrongBookTemplateAdapter : RecyclerView.Adapter<WrongBookTemplateAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemWrongbookCoverTemplateBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * This list is filled only by addData and is read by position during binding.
     */
    private var mData = mutableListOf<WrongBookCoverBean>()
    /**
     * While this is null, taps do nothing.
     */
    var callback: WrongBookTemplateCallback? = null

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ItemWrongbookCoverTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.itemBinding.imageView.load(
            data.imgUrl,
            R.mipmap.wrong_book_bottom_bg,
            RoundedCorners(dp(14).toInt())
        )
        holder.itemView.onClick {
            // The position is captured at bind time. Because addData rebinds all rows, the
            // captured value matches the current list.
            callback?.onItemClicked(data, position)
        }
    }

    /**
     * The list is cleared before adding, so calling this again swaps in the new set of templates.
     */
    fun addData(data: MutableList<WrongBookCoverBean>) {
        this.mData.clear()
        this.mData.addAll(data)
        notifyDataSetChanged()
    }

    interface WrongBookTemplateCallback {
        fun onItemClicked(bean: WrongBookCoverBean, position: Int)
    }

}
