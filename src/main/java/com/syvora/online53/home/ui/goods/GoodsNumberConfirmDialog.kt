/*
 * Shows a bottom dialog where the user picks a purchase quantity for one specification, then
 * passes the chosen count and the spec's skuId to a callback. newInstance packs the spec, goods
 * name and starting number into the arguments. showWithCallback stores the callback before
 * showing, and onViewCreated reads the arguments before initView wires the controls. The minus and
 * increase buttons change currentNumber and write it into numberTv; the debounced text listener on
 * numberTv parses the text back and recomputes which buttons are enabled.
 */
package com.syvora.online53.home.ui.goods

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.FProductNumberConfirmBinding
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.loadImage
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onClick2
import com.evvitec.foundation.ext.onDebouncedChanged
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.selectorDrawable

class GoodsNumberConfirmDialog : BaseDialogFragment<BaseViewModel, FProductNumberConfirmBinding>(
    FProductNumberConfirmBinding::inflate
) {

    companion object {
        @JvmStatic
        fun newInstance(
            spec: Specification, goodsName: String, currentNumber: Int
        ): GoodsNumberConfirmDialog {
            // The bundle is attached before it is filled; the puts still reach the fragment
            // because both refer to the same Bundle object.
            val args = Bundle()
            val fragment = GoodsNumberConfirmDialog()
            fragment.arguments = args
            args.putSerializable("spec", spec)
            args.putString("goodsName", goodsName)
            args.putInt("currentNumber", currentNumber)
            return fragment
        }
    }

    // Constants
    private val defaultNumberLimit = 10 // 默认限购数量

    // 视图模型
    override val mViewModel: BaseViewModel by viewModels()
    // Data
    private var currentNumber: Int = 1
    private lateinit var spec: Specification
    private var goodsName: String = "" // 商品名称

    // 回调接口
    private var callback: ((count: Int, skuId: String) -> Unit)? = null

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is 61% of the screen, e.g. a 2000px screen gives 1220px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.61).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.numberTv.text = "$currentNumber"
        binding.closeIv.onClick {
            dismissAllowingStateLoss()
        }
        // 减少按钮样式
        binding.minusBtn.background = selectorDrawable(
            requireContext(), 
            R.mipmap.ic_minus_disable, 
            R.mipmap.ic_minus_enable, 
            SelectorState.Enabled
        )

        // 增加按钮样式
        binding.increaseBtn.background = selectorDrawable(
            requireContext(), 
            R.mipmap.ic_increase_disable, 
            R.mipmap.ic_increase_enable, 
            SelectorState.Enabled
        )
        // Only the count and its text change here; button enabling is refreshed when the debounced
        // listener on numberTv reacts to the new text.
        binding.minusBtn.onClick2(500L) {
            currentNumber--
            binding.numberTv.text = currentNumber.toString()
        }
        binding.increaseBtn.onClick2(500L) {
            currentNumber++
            binding.numberTv.text = currentNumber.toString()
        }
        // Text that does not parse as an Int leaves currentNumber as it was, but the button states
        // are still recomputed.
        binding.numberTv.onDebouncedChanged(
            handler = { text ->
                text.toString().toIntOrNull()?.let { currentNumber = it }
                updateButtonStates()
            })
        // If the dialog was shown without showWithCallback, callback is null and confirming only
        // dismisses.
        binding.confirmBtn.onClick {
            dismiss()
            callback?.invoke(currentNumber, spec.skuId)
        }
        binding.productImg.loadImage(spec.pic,
            R.mipmap.bg_ws_placeholder)
        binding.goodsNameTv.text = goodsName
        // For buyType 3 the sale price gets a currency sign in front. For a sale price of 19.9 the
        // text is ￥19.9: span 0..1 makes the sign 12dp and span 1..5 makes the number bold.
        if (spec.buyType == 3) {
            val price = "￥${spec.salePrice}"
            val priceSpan = SpannableString(price)
            val absoluteSizeSpan = AbsoluteSizeSpan(12, true)
            val styleSpan = StyleSpan(Typeface.BOLD)
            priceSpan.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            priceSpan.setSpan(styleSpan, 1, priceSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.priceTv.text = priceSpan
        } else {
            // For any other buyType the points price is followed by the unit. For pointsPrice
            // "200" and unit "pt" the text is 200pt: the digits 0..3 are bold and the unit 3..5 is
            // 12dp.
            val price = "${spec.pointsPrice}${spec.unitStr}"
            val priceSpan = SpannableString(price)
            val absoluteSizeSpan = AbsoluteSizeSpan(12, true)
            val styleSpan = StyleSpan(Typeface.BOLD)
            priceSpan.setSpan(
                absoluteSizeSpan,
                spec.pointsPrice.length,
                priceSpan.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            priceSpan.setSpan(
                styleSpan,
                0,
                spec.pointsPrice.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.priceTv.text = priceSpan
        }
        binding.stockTv.text = "库存${spec.stock}件"
        updateButtonStates()
    }

    private fun updateButtonStates() {
        // 更新增加按钮状态
        binding.increaseBtn.isEnabled =spec.stock > 1 && currentNumber<spec.stock
        
        // 更新减少按钮状态
        binding.minusBtn.isEnabled = currentNumber > 1
    }
    
    // 设置回调方法
    fun showWithCallback(
        manager: androidx.fragment.app.FragmentManager,
        tag: String?,
        callback: (count: Int, skuId: String) -> Unit
    ) {
        // The callback must be stored before showing so that confirm can use it.
        this.callback = callback

        super.show(manager, tag)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // spec must be set before initView, which reads it throughout; arguments without a spec
        // make this cast throw.
        spec = arguments?.getSerializable("spec") as Specification
        goodsName = arguments?.getString("goodsName") ?: "" // 获取商品名称
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all.
        currentNumber = arguments?.getInt("currentNumber") ?: 1
        initView()
    }
}
