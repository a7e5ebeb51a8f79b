/*
 * Binds each RouterItem's name into a row and opens its fullExample through AppRouter when the row
 * is tapped. The owner refreshes the rows by changing the public data list in place and then
 * calling notifyDataSetChanged.
 */
package com.syvora.online53.my.router.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.RouterListAdapterItemBinding
import com.syvora.online53.my.router.model.RouterListResponse
import com.syvora.online53.utils.onClick
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.wshelper.router.AppRouter

class RouterListAdapter(activity: BaseActivity<*, *>) :
    RecyclerView.Adapter<RouterListAdapter.ViewHolder?>() {
    class ViewHolder internal constructor(val itemBinding: RouterListAdapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * This list is cleared and refilled by the owning activity rather than replaced.
     */
    var data: MutableList<RouterListResponse.RouterItem> = mutableListOf()
    val context: BaseActivity<*, *> = activity
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null name shows as empty text.
        holder.itemBinding.contentTV.text = data[position].name ?: ""
        holder.itemBinding.contentLayout.onClick {
            // The item is looked up when the row is tapped, using the position captured at bind
            // time, and a null fullExample is passed as an empty string.
            AppRouter.open(context, data[position].fullExample ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RouterListAdapterItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
