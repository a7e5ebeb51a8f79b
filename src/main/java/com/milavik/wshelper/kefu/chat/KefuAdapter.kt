/*
 * Renders a chat conversation in a RecyclerView, choosing one of five row layouts for each
 * message. getItemViewType splits messages by whether the sender equals the local user and then by
 * message type. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back to that class and fills in text, images, avatar and timestamp. The two when blocks
 * must stay in step, because a type mapped to a different holder class makes the cast in
 * onBindViewHolder throw.
 */
package com.milavik.wshelper.kefu.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.util.ScreenUtil
import com.milavik.wshelper.kefu.R
import com.milavik.wshelper.kefu.databinding.ViewChatFromBinding
import com.milavik.wshelper.kefu.databinding.ViewChatFromImageBinding
import com.milavik.wshelper.kefu.databinding.ViewChatImageBinding
import com.milavik.wshelper.kefu.databinding.ViewChatOrderBinding
import com.milavik.wshelper.kefu.databinding.ViewChatToBinding
import com.milavik.wshelper.kefu.entity.ChatBean
import com.milavik.wshelper.kefu.util.DateUtil

class KefuAdapter(
    localUser: String,
    chatList: List<ChatBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the list reference passed in rather than copying its items, so changes the caller
     * makes to it show up only after the caller notifies the adapter.
     */
    private var chatMessageList: List<ChatBean> = chatList
    private val userName: String = localUser

    /**
     * Avatar URL for the local user's rows. Null skips the avatar load, while the default empty
     * string is still passed to load. Assigning it does not rebind rows already on screen.
     */
    var userHeaderImage: String? = ""

    /**
     * The local user's own messages map to TYPE_IMAGE, TYPE_ORDER or TYPE_TO. Everyone else's map
     * only to TYPE_FROM_IMAGE or TYPE_FROM, so an ORDER message from another sender is shown as a
     * plain text bubble.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = chatMessageList[position]
        return if (bean.from == userName) {
            when (bean.msgType) {
                ChatBean.MsgType.IMAGE -> TYPE_IMAGE
                ChatBean.MsgType.ORDER -> TYPE_ORDER
                else -> TYPE_TO
            }
        } else {
            when (bean.msgType) {
                ChatBean.MsgType.IMAGE -> TYPE_FROM_IMAGE
                else -> TYPE_FROM
            }
        }
    }

    override fun getItemCount(): Int {
        return chatMessageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val bean = chatMessageList[position]
        // The time is shown only when more than two minutes passed since the previous message
        var show = true
        // The first row has nothing before it, so it always shows its time. Every other row is
        // compared with the row directly above it, not with the last row that displayed a time.
        if (position != 0) {
            val lastMsgTime = chatMessageList[position - 1].msgTime
            val nowMsgTime = bean.msgTime
            // Times are in milliseconds. A gap of exactly 120000 ms, such as 10:00:00 to 10:02:00,
            // hides the time, while 120001 ms shows it. A negative gap from out-of-order messages
            // also hides it.
            if (nowMsgTime - lastMsgTime <= 2 * 60 * 1000) {
                show = false
            }
        }
        when (type) {
            TYPE_FROM -> {
                holder as FromViewHolder
                holder.binding.fromText.text = bean.text
                // Visibility is set in both branches because a recycled holder may still carry the
                // state left by an earlier message.
                if (show) {
                    holder.binding.fromTime.visibility = View.VISIBLE
                    holder.binding.fromTime.text = DateUtil.format(bean.msgTime)
                } else {
                    holder.binding.fromTime.visibility = View.GONE
                }
            }
            TYPE_TO -> {
                holder as ToViewHolder
                holder.binding.toText.text = bean.text
                userHeaderImage?.let {
                    holder.binding.toMsgHeader.load(it, RequestOptions.circleCropTransform())
                }
                if (show) {
                    holder.binding.toTime.visibility = View.VISIBLE
                    holder.binding.toTime.text = DateUtil.format(bean.msgTime)
                } else {
                    holder.binding.toTime.visibility = View.GONE
                }
            }
            TYPE_ORDER -> {
                holder as OrderViewHolder
                // Order rows pass R.mipmap.image_order as the second argument to load, with a
                // corner radius of 8f run through ScreenUtil.dip2px using the bound row's context.
                holder.binding.bookImage.load(
                    bean.order.imageUrl, R.mipmap.image_order,
                    RoundedCorners(ScreenUtil.dip2px(holder.itemView.context, 8f))
                )
                holder.binding.title.text = bean.order.orderTitle
                holder.binding.openDateStr.text = bean.order.desc
                holder.binding.teacherName.text = "课程ID: ${bean.order.price}"
                userHeaderImage?.let {
                    holder.binding.toOrderheader.load(it, RequestOptions.circleCropTransform())
                }
                if (show) {
                    holder.binding.orderTime.visibility = View.VISIBLE
                    holder.binding.orderTime.text = DateUtil.format(bean.msgTime)
                } else {
                    holder.binding.orderTime.visibility = View.GONE
                }
            }
            TYPE_IMAGE -> {
                holder as ImageToLayoutViewHolder
                // Image messages carry their image address in bean.text, which is passed to load
                // instead of being shown as text, with R.mipmap.ic_launcher as the second
                // argument.
                holder.binding.bookImage.load(
                    bean.text, R.mipmap.ic_launcher,
                    RoundedCorners(ScreenUtil.dip2px(holder.itemView.context, 8f))
                )
                userHeaderImage?.let {
                    holder.binding.toOrderheader.load(it, RequestOptions.circleCropTransform())
                }
                if (show) {
                    holder.binding.orderTime.visibility = View.VISIBLE
                    holder.binding.orderTime.text = DateUtil.format(bean.msgTime)
                } else {
                    holder.binding.orderTime.visibility = View.GONE
                }
            }
            TYPE_FROM_IMAGE -> {
                // Incoming image rows show no avatar, unlike outgoing ones.
                holder as ImageFromLayoutViewHolder
                holder.binding.bookImage.load(
                    bean.text, R.mipmap.ic_launcher,
                    RoundedCorners(ScreenUtil.dip2px(holder.itemView.context, 8f))
                )
                if (show) {
                    holder.binding.fromTime.visibility = View.VISIBLE
                    holder.binding.fromTime.text = DateUtil.format(bean.msgTime)
                } else {
                    holder.binding.fromTime.visibility = View.GONE
                }
            }
        }
    }

    /**
     * TYPE_FROM and any unrecognised view type both fall through to the else branch and get a
     * FromViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TO -> {
                val binding = ViewChatToBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ToViewHolder(binding)
            }
            TYPE_ORDER -> {
                val binding = ViewChatOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderViewHolder(binding)
            }
            TYPE_IMAGE -> {
                val binding = ViewChatImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageToLayoutViewHolder(binding)
            }
            TYPE_FROM_IMAGE -> {
                val binding = ViewChatFromImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageFromLayoutViewHolder(binding)
            }
            else -> {
                val binding = ViewChatFromBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FromViewHolder(binding)
            }
        }
    }


    /**
     * Each holder keeps only its view binding, so onBindViewHolder can reach the row's views
     * without looking them up.
     */
    class FromViewHolder(val binding: ViewChatFromBinding) : RecyclerView.ViewHolder(binding.root)

    class ToViewHolder(val binding: ViewChatToBinding) : RecyclerView.ViewHolder(binding.root)

    class OrderViewHolder(val binding: ViewChatOrderBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageToLayoutViewHolder(val binding: ViewChatImageBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageFromLayoutViewHolder(val binding: ViewChatFromImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View-type keys used only inside this adapter; what matters is that they differ from each
     * other.
     */
    companion object {
        private const val TYPE_FROM = 0x10
        private const val TYPE_TO = 0x11
        private const val TYPE_ORDER = 0x12
        private const val TYPE_IMAGE = 0x13
        private const val TYPE_FROM_IMAGE = 0x14
    }
}
