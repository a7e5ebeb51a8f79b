/*
 * Modal dialog that shows an account string for confirmation and passes it to actionSure when the
 * agree button is tapped. All setup runs in init: the layout is inflated, the window is made
 * transparent and sized, and both buttons are wired. Both buttons dismiss the dialog.
 */
package com.syvora.online53.home.ui.goods

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.syvora.online53.R
import com.syvora.online53.databinding.DConfirmAccountBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape

/**
 * 确认账号是否正确弹窗
 */
class ConfirmAccountDialog(
    context: Context,
    private val account: String,
    val actionSure: (account: String) -> Unit,
) : Dialog(context, R.style.LightDialog) {

    init {
        val binding = DConfirmAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            window?.apply {
                // A fully transparent window background lets the rounded white shape on
                // rootContainer show its corners, and a dimAmount of 0.5 darkens the screen behind
                // by half.
                setBackgroundDrawable(ColorDrawable(0x00000000))
                attributes.let {
                    it.width = 270.dp.toInt()
                    it.dimAmount = 0.5f
                }
            }
            rootContainer.background = createShape(
                R.color.white.toResColor(context),
                dpF(12)
            )
            accountTv.text = account
            refuseBtn.throttleClick {
                dismiss()
            }
            agreeBtn.throttleClick {
                //兑换
                actionSure.invoke(accountTv.text.toString())
                dismiss()
            }
        }
    }
}
