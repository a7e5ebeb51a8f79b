/*
 * Binds a week of check-in days to RecyclerView rows through a ListAdapter, which diffs each
 * submitted list with Differ before rebinding. Each row shows the weekday, the points gained and a
 * status icon. Its background and point colour depend on the row's position compared with that
 * day's weekOfDate, with one style for earlier rows, one for the current row and one for later
 * rows.
 */
package com.milavik.wshelper.user.ui.checkresult

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.setRadius
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.databinding.UserItemCheckResultBinding
import com.milavik.wshelper.user.entity.CheckResult

internal class CheckListAdapter : ListAdapter<CheckResult.CheckDay, CheckListAdapter.CheckVH>(Differ()) {

    /**
     * The binding is inflated from the parent's context without being attached to the parent,
     * because RecyclerView attaches the row view itself.
     */
    class CheckVH(val parent: ViewGroup, val binding: UserItemCheckResultBinding = UserItemCheckResultBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)

    class Differ : DiffUtil.ItemCallback<CheckResult.CheckDay>() {
        override fun areItemsTheSame(oldItem: CheckResult.CheckDay, newItem: CheckResult.CheckDay): Boolean {
            // Rows are matched by weekdayStr alone, so two days with the same weekday text are
            // treated as the same item.
            return oldItem.weekdayStr == newItem.weekdayStr

        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CheckResult.CheckDay, newItem: CheckResult.CheckDay): Boolean {
            // Content equality depends on CheckDay's equals, so a change to any field it compares
            // causes a rebind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckVH = CheckVH(parent)

    override fun onBindViewHolder(holder: CheckVH, position: Int) {
        val checkDay = getItem(position)
        holder.binding.apply {
            actvWeekday.text = checkDay.weekdayStr
            actvIntegral.text = "+${checkDay.addPoints}"
            actvIntegral.typeface = ResourcesCompat.getFont(actvIntegral.context, R.font.common_style_dou_yin_sans_bold)!!
            vBg.setRadius(dpF(16))
            acivStatusIc.setImageResource(checkDay.checkResultIcon)

            // Days before the current weekday, the current weekday and later days are styled differently
            if (position < checkDay.weekOfDate - 1) {
                // weekOfDate acts as a 1-based row number: with weekOfDate 3, rows 0 and 1 get
                // this pale yellow style, row 2 gets the drawable and rows from 3 on are grey.
                vBg.setBackgroundColor(0xFFFFF8DB.toInt())
                actvIntegral.setTextColor(0xFFF7A832.toInt())

            } else {

                if (position == checkDay.weekOfDate - 1) {
                    vBg.setBackgroundResource(com.milavik.wshelper.user.R.drawable.user_bg_check_weekday)
                    actvIntegral.setTextColor(Color.WHITE)
                } else {
                    vBg.setBackgroundColor(0xFFEEEEEE.toInt())
                    actvIntegral.setTextColor(0xFFBFBFBF.toInt())
                }
            }
        }
    }
}
