/*
 * A compound view that shows a product's price, an optional struck-through original price, a
 * discount tag, a title and a shipping note. It inflates its layout into itself when it is built.
 * Callers fill it through setGoodsInfo, which rebuilds the price text and sets which optional
 * parts are shown on every call. goodsName reads back whatever title was last set.
 */
package com.syvora.online53.home.ui.goods

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.syvora.online53.databinding.AppViewGoodsInfoBarBinding
import com.evvitec.foundation.ext.sp
import com.evvitec.helper53.text.TextSizeSpan

class GoodsInfoBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val viewBinding =
        AppViewGoodsInfoBarBinding.inflate(LayoutInflater.from(context), this)

    val goodsName: String get() = viewBinding.actvGoodsName.text.toString()

    init {
        if (isInEditMode) {
            // Sample values so the layout editor preview has something to draw.
            setGoodsInfo(true, "", "199", "299", "语法基础课", "免运费", true)
        }
    }

    /**
     * 商品信息
     * @param isSymbolPrice 是否在价格前显示 “¥” 符号（此时不显示单位）
     * @param unitStr 单位。注意是否在业务上保留了 “/ ”字符
     * @param price 商品价格
     * @param originalPrice 原价，为 null 时不显示
     * @param title 商品标题
     * @param freeShippingText 运费说明文字
     * @param showDiscountTag 是否显示折扣标签
     */
    fun setGoodsInfo(
        isSymbolPrice: Boolean,
        unitStr: String,
        price: String,
        originalPrice: String?,
        title: String,
        freeShippingText: String?,
        showDiscountTag: Boolean
    ) {
        viewBinding.actvGoodsPrice.apply {
            // For example, with isSymbolPrice true and price "199", this builds "¥" at 20sp
            // followed by "199" at 27sp and no unit; with it false and unitStr "/节", it builds
            // "199" at 27sp followed by "/节" at 12sp.
            val priceSB = SpannableStringBuilder()
            if (isSymbolPrice) {
                priceSB.inSpans(TextSizeSpan(this@GoodsInfoBar.context, viewBinding.sp(20).toFloat())) { append("¥") }
            }
            priceSB.inSpans(TextSizeSpan(this@GoodsInfoBar.context, viewBinding.sp(27).toFloat())) { append(price) }
            if (!isSymbolPrice) {
                priceSB.inSpans(TextSizeSpan(this@GoodsInfoBar.context, viewBinding.sp(12).toFloat())) { append(unitStr) }
            }
            text = SpannedString(priceSB)
        }
        viewBinding.actvOriginalPrice.apply {
            visibility = if (originalPrice == null) View.GONE else View.VISIBLE
        }

        viewBinding.acivDiscountTag.apply {
            visibility = if (!showDiscountTag) View.GONE else View.VISIBLE
        }

        // This relies on the visibility set just above, so the text is only written when
        // originalPrice is non-null. The strike-through flag is OR-ed in and is never cleared
        // here, so it stays set once applied.
        if (viewBinding.actvOriginalPrice.isVisible) {
            viewBinding.actvOriginalPrice.apply {
                text = "¥$originalPrice"
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        viewBinding.actvGoodsName.text = title

        // A null value clears the field rather than leaving the previous text in place.
        viewBinding.actvFreeShipping.text = freeShippingText ?: ""
    }
}
