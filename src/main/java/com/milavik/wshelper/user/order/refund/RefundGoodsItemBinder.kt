/*
 * Binds one goods row of the refund dialog and keeps the row's count and selection on the item
 * itself. Rows whose canRefundGoods is 1 show a checkbox with full-strength text and image, and
 * other rows are greyed and dimmed. The minus and plus buttons keep inputNum within 1 to num, set
 * the checkbox and repaint their own look. The checkbox listener copies the checked state into the
 * item and calls the dialog's updateSelectState and updateTotal.
 */
package com.milavik.wshelper.user.order.refund

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import com.syvora.liteadapter.core.i_2
import com.evvitec.foundation.ext.loadImage
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visibleIf
import com.evvitec.foundation.widget.RadiusImageView
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.RefundApplyGoodsItemRespVO

internal class RefundGoodsItemBinder(private val dialog: RefundOrderDialog) :Function3<i_2, RefundApplyGoodsItemRespVO, Int, Unit> {
    override fun invoke(holder: i_2, item: RefundApplyGoodsItemRespVO, p3: Int) {
        // Any value other than 1 disables the row.
        val isEnable = item.canRefundGoods == 1
        val checkbox = holder.d<CheckBox>(R.id.checkbox)
        checkbox?.visibleIf(isEnable)
        val goodsName = holder.d<TextView>(R.id.goodsName)
        goodsName?.text = item.goodsName.toString()
        goodsName?.setTextColor(dialog.resources.getColor(if (isEnable) R.color.gray3 else R.color.grayC))

        val goodsCnt = holder.d<TextView>(R.id.goodsCnt)
        goodsCnt?.text = item.inputNum.toString()
        goodsCnt?.setTextColor(dialog.resources.getColor(if (isEnable) R.color.gray3 else R.color.grayC))
        goodsCnt?.setBackgroundColor(Color.parseColor(if (isEnable) "#40CCCCCC" else "#16CCCCCC"))

        val goodsImage = holder.d<RadiusImageView>(R.id.goodsImage)
        goodsImage?.loadImage(item.pic, R.mipmap.bg_ws_placeholder)
        goodsImage?.alpha = if (isEnable) 1f else 0.4f

        val minusBtn = holder.d<TextView>(R.id.minusBtn)
        val plusBtn = holder.d<TextView>(R.id.plusBtn)

        // Minus looks active only above 1 and plus only below num: with num 3, an inputNum of 1
        // gives inactive minus and active plus, and an inputNum of 3 gives the reverse.
        minusBtn?.background = dialog.resources.getDrawable(if (isEnable && item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
        plusBtn?.background = dialog.resources.getDrawable(if (isEnable && item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)

        minusBtn?.throttleClick{
            // The guard stops inputNum at 1, so a tap at 1 only refreshes the checkbox and
            // buttons.
            if (item.inputNum > 1) {
                item.inputNum -= 1
                goodsCnt?.text = item.inputNum.toString()
            }
            // On an enabled row with a count above zero this checks the row, which fires the
            // checkbox listener and refreshes totals when the state changes.
            checkbox?.isChecked = isEnable && item.inputNum > 0
            // The new count also stops the buttons taking taps at either end of the range.
            plusBtn?.isClickable = item.inputNum < item.num
            minusBtn?.isClickable = item.inputNum > 1
            plusBtn?.background = dialog.resources.getDrawable(if (item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)
            minusBtn?.background = dialog.resources.getDrawable(if (item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
        }
        plusBtn?.throttleClick{
            // The guard stops inputNum at num.
            if (item.inputNum < item.num) {
                item.inputNum += 1
                goodsCnt?.text = item.inputNum.toString()
            }
            checkbox?.isChecked = isEnable && item.inputNum > 0
            plusBtn?.isClickable = item.inputNum < item.num
            minusBtn?.isClickable = item.inputNum > 1
            plusBtn?.background = dialog.resources.getDrawable(if (item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)
            minusBtn?.background = dialog.resources.getDrawable(if (item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
        }
        // The listener is set before the checked state is restored below, so a recycled checkbox
        // drops its old listener, which belongs to another item, first. Restoring can still fire
        // this listener when the recycled state differs; it then writes the same selected value
        // back and refreshes the dialog.
        checkbox?.setOnCheckedChangeListener { buttonView, check ->
            item.selected = check
            dialog.updateSelectState()
            dialog.updateTotal()
        }
        checkbox?.isChecked = item.selected
    }

}
