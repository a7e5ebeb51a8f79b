/*
 * Bottom dialog for choosing how many units of one product specification to buy, then handing the
 * chosen count and the spec's skuId back to the caller. newInstance packs the spec, name and
 * starting count into arguments, and onViewCreated reads them back before initView wires the
 * views. The minus and plus buttons change currentNumber and write it into numberTv, whose text
 * listener then re-enables each button only while the next step stays within 1..stock. The
 * callback is set only through the show overload that takes it, and confirm dismisses before
 * invoking it.
 */
package com.syvora.online53.home.ui.goods.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.syvora.online53.R
import com.syvora.online53.databinding.AppFragmentProductNumberConfirmBinding
import com.syvora.online53.home.ui.goods.Specification
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon

class GoodsNumberConfirmDialog: BaseDialogFragment<BaseViewModel, AppFragmentProductNumberConfirmBinding>(AppFragmentProductNumberConfirmBinding::inflate){

  private lateinit var spec: Specification
  private var currentNumber = 1
  private var goodsName = ""
  /**
   * Stays null if the dialog is shown through the plain show, so confirm then only dismisses.
   */
  private var callback: ((Int,String) -> Unit)? = null

  companion object{
    @JvmStatic
    fun newInstance(spec: Specification,
                    goodsName: String,
                    currentNumber: Int)
      = GoodsNumberConfirmDialog().apply {
          // These keys must match the ones read back in onViewCreated.
          arguments = Bundle().also {
            it.putSerializable("spec", spec)
            it.putString("goodsName", goodsName)
            it.putInt("currentNumber", currentNumber)
          }
      }
  }

  @SuppressLint("SetTextI18n")
  private fun initView() = binding.run {

    // The text listener is not registered yet, so refreshBtnStatus at the end sets the starting
    // button states instead.
    numberTv.setText(currentNumber.toString())

    closeIv.throttleClick {
      dismissAllowingStateLoss()
    }

    minusBtn.background = createSelectorWithIcon(
      requireContext(),
      R.mipmap.ic_minus_disable,
      R.mipmap.ic_minus_enable,
      SelectorState.Enabled
    )

    increaseBtn.background = createSelectorWithIcon(
      requireContext(),
      R.mipmap.ic_increase_disable,
      R.mipmap.ic_increase_enable,
      SelectorState.Enabled
    )
    minusBtn.throttleClick(500L){
      // The pre-decrement shows the new value, and the text change fires the listener below, which
      // rechecks both buttons.
      numberTv.setText((--currentNumber).toString())
    }

    increaseBtn.throttleClick(500L){
      numberTv.setText((++currentNumber).toString())
    }

    numberTv.onTextChanged {
      // With stock 3, a count of 3 disables plus because 3 + 1 > 3, and a count of 1 disables
      // minus.
      minusBtn.isEnabled = currentNumber - 1 > 0
      increaseBtn.isEnabled = currentNumber + 1 <= spec.stock
    }

    // The callback is not invoked until dismiss has been called.
    confirmBtn.throttleClick {
      dismiss()
      callback?.invoke(currentNumber,spec.skuId)
    }

    productImg.load( spec.pic,com.syvora.online53.R.mipmap.bg_ws_placeholder)
    productNameTv.text = goodsName

    // Type 3 shows a cash price with the one-character symbol at index 0 at 12sp and the digits
    // bold; other types show pointsPrice bold followed by a 12sp unitStr, so a pointsPrice of
    // "200" bolds 0..3 and shrinks 3..end.
    if (3 == spec.buyType){
      val nameStr = "\uffe5${spec.salePrice}"
      val priceSpan = SpannableString(nameStr)
      val symbolSizeSpan = AbsoluteSizeSpan(12, true)
      val priceBoldSpan = StyleSpan(Typeface.BOLD)
      priceSpan.setSpan(symbolSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      priceSpan.setSpan(priceBoldSpan, 1, priceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      productPriceTv.text = priceSpan
    }else{
      val nameStr = "${spec.pointsPrice}${spec.unitStr}"
      val priceSpan = SpannableString(nameStr)
      val symbolSizeSpan = AbsoluteSizeSpan(12, true)
      val priceBoldSpan = StyleSpan(Typeface.BOLD)
      priceSpan.setSpan(symbolSizeSpan, spec.pointsPrice.length,priceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      priceSpan.setSpan(priceBoldSpan, 0, spec.pointsPrice.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      productPriceTv.text = priceSpan
    }

    stockTv.text = "库存${spec.stock}件"

    refreshBtnStatus()
  }

  private fun refreshBtnStatus() = binding.run {
    // A stock of 1 keeps plus disabled, and with a stock of 5 and a count of 5 it is also
    // disabled.
    increaseBtn.isEnabled = spec.stock > 1 && currentNumber< spec.stock
    minusBtn.isEnabled =  currentNumber > 1
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Requires the dialog to be built through newInstance so spec exists before initView reads it.
    spec = arguments?.getSerializable("spec") as Specification
    goodsName = arguments?.getString("goodsName") ?:""
    currentNumber = arguments?.getInt("currentNumber") ?: 1
    initView()
  }

  override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
    // Takes 61% of the screen height and sits at the bottom.
    windowParams.height  = (ScreenUtils.getScreenHeight() * 0.61).toInt()
    windowParams.gravity = Gravity.BOTTOM or Gravity.END
  }

  override val mViewModel: BaseViewModel by viewModels()
  /**
   * Stores the callback before showing so the confirm button can report the result.
   */
  fun show(manager: FragmentManager, tag: String?,callback: (Int,String) -> Unit) {
    this.callback = callback
    super.show(manager, tag)
  }
}
