/*
 * Shows reward rows, each with a claim button whose label, enabled state and disabled style follow
 * the item's isOK() and isObtain() results. Differ tells submitted lists apart by id and equality,
 * and a button tap passes the bound item to the constructor callback.
 */
package com.milavik.wshelper.user.ui.checkrecord

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.syvora.shape.BaseShapeHelper
import com.milavik.wshelper.user.databinding.UserItemCheckRewardBinding
import com.milavik.wshelper.user.entity.OwnerCheckRecordResp

class CheckRewardAdapter(private val onItemClickListener: (OwnerCheckRecordResp.Item) -> Unit) :
    ListAdapter<OwnerCheckRecordResp.Item, CheckRewardAdapter.ItemVH>(Differ()) {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    class ItemVH(
        parent: ViewGroup, val binding: UserItemCheckRewardBinding =
            UserItemCheckRewardBinding
                .inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Holders are recycled, so both branches set padding and corners: the last row gets 1dp
        // bottom padding and 12dp bottom corners, and every other row is reset to none.
        if (position == itemCount - 1) {
            binding.root.setPadding(0, 0, 0, holder.dp(1))
            binding.root.mHelper.updateCorners(leftBottom = binding.dpF(12), rightBottom = binding.dpF(12))
        } else {
            binding.root.setPadding(0, 0, 0, 0)
            binding.root.mHelper.updateCorners()
        }
        binding.actvRewardTitle.setText(item.name)
        binding.acivIc.setImageResource(item.getIcon(position))
        binding.actvDesc.setText(item.tips)
        binding.actvObtainBtn.onClick {
            onItemClickListener.invoke(item)
        }
        // Checked in order: an item failing isOK() stays disabled with the claim label even if
        // isObtain() is true, and a claimed item is disabled with the claimed label and the second
        // style.
        if (!item.isOK()) {
            binding.actvObtainBtn.isEnabled = false
            binding.actvObtainBtn.setText("领取奖励")
            binding.actvObtainBtn.mHelper.updateDisableStatus(BaseShapeHelper.DisableType.StyleOne)
        } else if (item.isObtain()) {
            binding.actvObtainBtn.isEnabled = false
            binding.actvObtainBtn.setText("已领取")
            binding.actvObtainBtn.mHelper.updateDisableStatus(BaseShapeHelper.DisableType.StyleTwo)
        } else {
            binding.actvObtainBtn.isEnabled = true
            binding.actvObtainBtn.setText("领取奖励")
        }
    }

    class Differ : DiffUtil.ItemCallback<OwnerCheckRecordResp.Item>() {
        override fun areItemsTheSame(oldItem: OwnerCheckRecordResp.Item, newItem: OwnerCheckRecordResp.Item): Boolean {
            // Rows match by id, and areContentsTheSame then uses equals to decide whether a
            // matched row must rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: OwnerCheckRecordResp.Item, newItem: OwnerCheckRecordResp.Item): Boolean {
            return oldItem == newItem
        }

    }
}
