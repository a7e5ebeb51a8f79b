/*
 * Lists payment methods as selectable rows. The caller submits PayMethod lists, and Differ matches
 * them by code. A row click passes its PayMethod to onItemSelect, so changing the selection is
 * left to whoever submits the next list. When only isSelected changes, Differ's payload routes the
 * bind to the three-argument onBindViewHolder, which updates just the check mark. Any other change
 * reaches the full bind, which also loads the icon through the Glide-based load extension.
 */
package com.milavik.wshelper.user.ui.orederconfirm

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.shape.WsShapeTextView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.milavik.wshelper.user.databinding.UserItemPayMethodBinding
import com.milavik.wshelper.user.entity.PayMethod

/**
 * 支付方式
 */
class PayMethodAdapter(
    private val onItemSelect: (PayMethod) -> Unit,
) : ListAdapter<PayMethod, PayMethodAdapter.PayMethodVH>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodVH {
        return PayMethodVH(parent)
    }

    override fun onBindViewHolder(holder: PayMethodVH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; the super call forwards to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // Only the first payload is read, and any value other than PAYLOAD_SELECT_CHANGED
            // leaves the row unchanged.
            payloads.getOrNull(0)?.let {
                when (it) {
                    PAYLOAD_SELECT_CHANGED -> {
                        holder.viewBinding.cbSelect.isSelected = item.isSelected
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PayMethodVH, position: Int) {
        val item = getItem(position)
        holder.viewBinding.run {
            wstvMethodName.text = item.desc
            cbSelect.isSelected = item.isSelected
            wstvMethodName.load(item.icon, dp(27))
            // The listener captures the item bound at this point, so the callback receives that
            // PayMethod instance.
            root.onClick {
                onItemSelect(item)
            }
        }
    }

    /**
     * Loads icon with Glide and sets it as a size-by-size compound drawable of this text view.
     * "top", "left" or "right" picks that side, and any other direction goes to the bottom. For
     * example, the default "left" with dp(27) puts a dp(27)-wide square to the left of the name.
     */
    fun WsShapeTextView.load(icon: String?, size: Int, direction: String = "left") {
        Glide.with(context).load(icon).into(object : CustomViewTarget<WsShapeTextView, Drawable>(this) {

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?,
            ) {
                // Slots follow the setCompoundDrawables order: left, top, right, bottom.
                val drawables = arrayOfNulls<Drawable?>(4)
                // setCompoundDrawables uses the drawable's own bounds, so this line is what gives
                // the icon the requested size.
                resource.setBounds(0, 0, size, size)
                when (direction) {
                    "top" -> {
                        drawables[1] = resource
                    }
                    "left" -> {
                        drawables[0] = resource
                    }
                    "right" -> {
                        drawables[2] = resource
                    }
                    else -> {
                        drawables[3] = resource
                    }
                }

                setCompoundDrawables(
                    drawables[0],
                    drawables[1],
                    drawables[2],
                    drawables[3]
                )

            }

            // On a failed load, or when Glide clears the request, all four drawables are removed,
            // so a reused row does not keep an earlier icon.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setCompoundDrawables(null, null, null, null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setCompoundDrawables(null, null, null, null)
            }

        })
    }


    class PayMethodVH(parent: ViewGroup, val viewBinding: UserItemPayMethodBinding = UserItemPayMethodBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(viewBinding.root)

    class Differ : DiffUtil.ItemCallback<PayMethod>() {
        override fun areItemsTheSame(oldItem: PayMethod, newItem: PayMethod): Boolean {
            // Same code means same method, so a selection change updates the existing row instead
            // of replacing it.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: PayMethod, newItem: PayMethod): Boolean {
            return oldItem == newItem
        }

        /**
         * A change in isSelected alone, with the same name and icon, yields the payload handled
         * in the partial bind. Otherwise the
         * default payload leads to a full rebind.
         */
        override fun getChangePayload(oldItem: PayMethod, newItem: PayMethod): Any? {
            return when {
                oldItem.isSelected != newItem.isSelected &&
                    oldItem.desc == newItem.desc && oldItem.icon == newItem.icon -> {
                    PAYLOAD_SELECT_CHANGED
                }
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    companion object {
        private const val PAYLOAD_SELECT_CHANGED = "PAYLOAD_SELECT_CHANGED"
    }
}
