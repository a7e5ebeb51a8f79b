/*
 * Shows message cards in a RecyclerView with a big-image and a small-image layout.
 * onCreateViewHolder inflates the binding for the view type from getItemViewType, and
 * onBindViewHolder casts the holder to the matching class, so the two must agree. Binding gives
 * each card a white background with 10dp corners, and gives the big card a default image with 4dp
 * corners. Callers fill the public data list, and getItemCount reads its size.
 */
package com.milavik.wshelper.user.mine.message.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.MessageBigImageItemBinding
import com.milavik.wshelper.user.databinding.MessageSmallImageItemBinding
import com.milavik.wshelper.user.entity.MessageItemVO

class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount reads this list's size, so after changing it the caller must notify the adapter
     * before the list redraws.
     */
    val data = mutableListOf<MessageItemVO>()
    val VIEW_TYPE_BIG_IMAGE = 1
    val VIEW_TYPE_SMALL_IMAGE = 2

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
       // This returns the small type for every position, so onCreateViewHolder builds a
       // SmallViewHolder each time.
       return VIEW_TYPE_SMALL_IMAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data[position]
        // The cast below holds only while this check matches the type used in onCreateViewHolder;
        // a mismatch throws ClassCastException.
        if (getItemViewType(position)==VIEW_TYPE_BIG_IMAGE){
            (holder as  BigViewHolder).itemBinding.bigItemLayout.setBackground(createShape(color = Color.WHITE.takeIf { true }, cornerRadius = 10.dp()))
            // The source is empty and the big mipmap is passed as the default, with its corners
            // rounded to 4dp.
            holder.itemBinding.bigIcon.load("",R.mipmap.message_big_def_image, RoundedCorners(4.dp.toInt()))
        }else{
            (holder as  SmallViewHolder).itemBinding.smallItemLayout.setBackground(createShape(color = Color.WHITE.takeIf { true }, cornerRadius = 10.dp()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 gets the small layout. attachToRoot is false because
        // RecyclerView adds the view itself.
        return  if (viewType==VIEW_TYPE_BIG_IMAGE){
            val binding = MessageBigImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BigViewHolder(binding)
        }else{
            val binding = MessageSmallImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SmallViewHolder(binding)
        }
    }

    inner class BigViewHolder(val itemBinding: MessageBigImageItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    inner class SmallViewHolder(val itemBinding: MessageSmallImageItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
