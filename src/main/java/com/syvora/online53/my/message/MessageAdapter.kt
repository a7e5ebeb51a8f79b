/*
 * Binds message items to RecyclerView rows, filling in the publish time, title and subtitle. A tap
 * on a row builds a webview route from the item's redirect URL and title and opens it with
 * AppRouter.
 */
package com.syvora.online53.my.message

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.MessageItemBinding
import com.syvora.online53.my.message.model.MessageListResponse
import com.blankj.utilcode.util.StringUtils
import com.evvitec.wshelper.router.AppRouter

/**
 * Rows are read from the list by position, so changes to the list need an adapter notify call to
 * show up.
 */
class MessageAdapter(private val context: Context, val data: MutableList<MessageListResponse.MessageItem>) :
    RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: MessageItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // StringUtils.isEmpty is true for both null and "", and either case sets the text to
        // blank. Setting it explicitly also clears text left over from a recycled row.
        if (StringUtils.isEmpty(item.publishTime)) {
            holder.itemBinding.timeTV.text = ""
        } else {
            holder.itemBinding.timeTV.text = item.publishTime
        }
        if (StringUtils.isEmpty(item.title)) {
            holder.itemBinding.titleTV.text = ""
        } else {
            holder.itemBinding.titleTV.text = item.title
        }
        if (StringUtils.isEmpty(item.subTitle)) {
            holder.itemBinding.contentTV.text = ""
        } else {
            holder.itemBinding.contentTV.text = item.subTitle
        }

        // The listener is set again on every bind, so it uses the item now at this position.
        holder.itemBinding.itemLayout.setOnClickListener {
            // Values are URI-encoded, e.g. url "a" and title "b" give "/webview?url=a&title=b".
            val path = String.format("%s?url=%s&title=%s", "/webview", Uri.encode(item.redirectUrl), Uri.encode(item.title))
            AppRouter.openPath4Java(context, path)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves the RecyclerView to attach the row itself.
        return ViewHolder(
            MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
