/*
 * Shows shipping addresses in a RecyclerView list and binds each ShippingAddressVo to an inflated
 * item view. Edit, set-default, delete, select and cancel actions go to lambdas the host registers
 * through the setters. The adapter itself only records trace events and asks for delete
 * confirmation; list changes come back through submitList, where Differ matches rows by id. The
 * isSelectMode flag is fixed at construction and decides whether the check button or the operate
 * layer can appear. Listeners are read when a click happens, so they may be set before or after
 * items are bound.
 */
package com.milavik.wshelper.user.ui.addressmanager

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserItemAddressBinding
import com.milavik.wshelper.user.order.entity.ShippingAddressVo

/**
 * 地址列表适配器
 */
class AddressListAdapter(
    val isSelectMode: Boolean
) : ListAdapter<ShippingAddressVo, AddressListAdapter.AddressVH>(Differ()) {

    /**
     * Called with the item, the adapter's isSelectMode, and true for a long press or false for a
     * plain click.
     */
    private var onItemSelectedListener: ((ShippingAddressVo, Boolean, Boolean) -> Unit)? = null
    private var cancelSelectedListener: ((ShippingAddressVo) -> Unit)? = null

    private var deleteBtnClickedListener: ((ShippingAddressVo) -> Unit)? = null
    private var defaultSetClickedListener: ((ShippingAddressVo) -> Unit)? = null
    private var editBtnClickedListener: ((ShippingAddressVo) -> Unit)? = null

    /**
     * Every bind sets all click handlers again on the reused views, capturing the current item, so
     * a recycled row never acts on an address it showed earlier.
     */
    override fun onBindViewHolder(holder: AddressVH, position: Int) {
        val item: ShippingAddressVo = getItem(position)
        val infoBuilder = SpannableStringBuilder().apply {
            append(item.name)
            // The span covers only the one appended space; for a name of length 2, start is 2 and
            // end is 3, so the 9 dp gap sits between name and phone.
            val span = SpaceSpan(holder.viewBinding.dp(9))
            val start = this.length
            append(" ")
            val end = this.length
            setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(item.phone)
        }
        holder.viewBinding.actvUserInfo.text = SpannedString(infoBuilder)
        holder.viewBinding.actvAddress.text = item.address

        // A null defaultAddress hides the tag, the same as false.
        holder.viewBinding.wstvDefaultTag.isVisible = item.defaultAddress == true

        holder.viewBinding.modifyImg.throttleClick {
            editBtnClickedListener?.invoke(item)
        }

        holder.viewBinding.setBtn.throttleClick {
            RealTraceService.traceEvent(TraceKey.APP_SET_DEFAULT, mapOf("locationSource" to "列表设置", "equipmentType" to "安卓"))
            defaultSetClickedListener?.invoke(item)
        }

        // The delete listener runs only from the dialog's confirm button, and the trace event is
        // sent after it returns; cancel does nothing.
        holder.viewBinding.delBtn.throttleClick {
            DialogHelper.showCommonDialog(holder.viewBinding.delBtn.context, "确定删除当前地址吗?", "确定", "取消", object : WsDialogInterface {
                override fun onConfirmClicked() {
                    deleteBtnClickedListener?.invoke(item)
                    RealTraceService.traceEvent(TraceKey.APP_DELETE_ADDRESS, mapOf("deleteMethod" to "列表删除"))
                }

                override fun onCancelClicked() {}
            })
        }

        // The selector drawable is built anew on each bind, and the checked state below picks
        // which icon shows.
        holder.viewBinding.checkStateBtn.background = holder.viewBinding.checkStateBtn.context.createSelectorWithIcon(
            R.mipmap.resource_checked_false,
            R.mipmap.user_pic_demand_arrived,
            SelectorState.Checked
        )
        holder.viewBinding.checkStateBtn.isChecked = item.isSelected
        holder.viewBinding.checkStateBtn.isVisible = isSelectMode

        // A long press is reported and consumed unless the row is already selected in select mode;
        // then it returns false so the press is not marked as handled.
        holder.viewBinding.root.setOnLongClickListener {
            if (!(item.isSelected && isSelectMode)) {
                onItemSelectedListener?.invoke(item, isSelectMode, true)
                true
            } else {
                false
            }
        }
        holder.viewBinding.root.onClick {
            onItemSelectedListener?.invoke(item, isSelectMode, false)
        }
        // The operate layer shows only for a selected row outside select mode, and tapping it asks
        // the host to cancel that selection.
        holder.viewBinding.operateLy.isVisible = item.isSelected && !isSelectMode
        holder.viewBinding.operateLy.throttleClick {
            cancelSelectedListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressVH {
        return AddressVH(parent)
    }


    /**
     * The binding is inflated with attachToParent false, since RecyclerView attaches the row view
     * itself.
     */
    class AddressVH(
        parent: ViewGroup,
        val viewBinding: UserItemAddressBinding = UserItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class Differ : DiffUtil.ItemCallback<ShippingAddressVo>() {

        override fun areItemsTheSame(oldItem: ShippingAddressVo, newItem: ShippingAddressVo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ShippingAddressVo, newItem: ShippingAddressVo): Boolean {
            // Also compares isSelected directly, so a change in selection alone forces a rebind,
            // whatever equals of ShippingAddressVo covers.
            return oldItem == newItem && oldItem.isSelected == newItem.isSelected
        }

    }

    /**
     * Each setter replaces any earlier listener; the adapter holds only one per action.
     */
    fun setOnItemSelectedListener(listener: (ShippingAddressVo, Boolean, Boolean) -> Unit) {
        onItemSelectedListener = listener
    }

    fun setCancelSelectedListener(listener: (ShippingAddressVo) -> Unit) {
        cancelSelectedListener = listener
    }

    fun setDeleteBtnClickedListener(listener: (ShippingAddressVo) -> Unit) {
        deleteBtnClickedListener = listener
    }

    fun setDefaultSetClickedListener(listener: (ShippingAddressVo) -> Unit) {
        defaultSetClickedListener = listener
    }

    fun setEditBtnClickedListener(listener: (ShippingAddressVo) -> Unit) {
        editBtnClickedListener = listener
    }
}
