/*
 * Full-screen dialog that shows a card image and one button, both taken from a GiveRewardResponse.
 * The button closes the dialog first and then reports the click to `listener`. The close icon and
 * taps outside only close it, without calling the listener. Views are filled once in onCreate, so
 * changing `giveRewardResponse` after the dialog has been shown changes nothing on screen.
 */
package com.evvitec.wszs.learning.module.course.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.learning.databinding.AcceptDrawDialogLayoutBinding
import com.evvitec.wszs.learning.module.course.model.GiveRewardResponse

/**
 *
 * 应用中奖记录弹框
 */
class AcceptDrawDialog(
    context: Context,
    var giveRewardResponse: GiveRewardResponse?,
    var listener: ClickAcceptDrawButtonListener?
) :
    Dialog(context)
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = AcceptDrawDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // A transparent window background plus a full-screen size means only the inflated layout
        // determines what is visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // The image loads only when the response has one; otherwise the layout's default stays.
        giveRewardResponse?.cardImg?.draw?.let {
            binding.backgroundIV.load(it)
        }

        //设置按钮文字
        binding.button.text = giveRewardResponse?.buttonTxt

        binding.button.onClick {
            dismiss()
            listener?.clickAcceptDrawButton(it)
        }
        binding.closeIconIV.onClick {
            dismiss()
        }
    }

    interface ClickAcceptDrawButtonListener
    {
        fun clickAcceptDrawButton(view: View?)
    }
}
