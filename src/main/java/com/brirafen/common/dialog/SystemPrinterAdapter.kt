/*
 * Binds each SystemPrinterInfo to a recommendation row. A row shows a rounded image, a title,
 * tips, a struck-through original price, and the real price split into its whole and fractional
 * parts; the divider is hidden on the last row.
 */
package com.brirafen.common.dialog

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.jalrorix.tools.GlideUtil
import diyi.book.R
import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class SystemPrinterAdapter(val listData: List<SystemPrinterInfo>) :
    BaseQuickAdapter<SystemPrinterInfo, BaseViewHolder>(R.layout.system_printer_recommend_layout, listData) {

    /**
     * Used only to find the last row, by comparing against the size of the list given to the
     * constructor.
     */
    private var mListData: List<SystemPrinterInfo>? = listData

    override fun convert(holder: BaseViewHolder, printerInfo: SystemPrinterInfo) {
        GlideUtil.loadRoundedCorners(mContext, holder.getView(R.id.printerImg), printerInfo.image, 10)
        holder.setText(R.id.printerTitle, printerInfo.title)
        holder.setText(R.id.fakePrice, "￥" + printerInfo.fake_price)
        // Splits on "." so "12.50" shows "12" and ".50", and "12" shows "12" with an empty
        // fraction; in "1.2.3" only "1" and ".2" are used.
        val priceText = printerInfo.price.split(".")
        if (priceText.size >= 2) {
            holder.setText(R.id.realPrice, priceText[0])
            holder.setText(R.id.realPricePoint, "." + priceText[1])
        } else {
            holder.setText(R.id.realPrice, printerInfo.price)
            holder.setText(R.id.realPricePoint, "")
        }
        holder.setText(R.id.buyTxt, printerInfo.tips)
        val fakePrice: TextView = holder.getView(R.id.fakePrice)
        val paint = fakePrice.paint
        // Assigning flags replaces all of the paint's flags, leaving only strike-through and
        // anti-aliasing.
        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        if (mListData != null) {
            // The row at the last position of the list hides its divider line, and every other row
            // shows it, because recycled rows may carry either state.
            if (holder.bindingAdapterPosition == mListData!!.size - 1) {
                holder.getView<View>(R.id.line).letGone()
            } else {
                holder.getView<View>(R.id.line).letVisible()
            }
        }
    }
}
