/*
 * Full-screen dialog showing a pop-up image and one button, both filled from a
 * CheckTaskCompleteResponse. Pressing the button dismisses the dialog and then hands the clicked
 * view to `listener`. The close icon and outside taps only dismiss it. The response is private and
 * read only during onCreate, so its content is fixed once the dialog is created.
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
import com.evvitec.wszs.learning.databinding.LuckDrawDialogLayoutBinding
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteResponse

/**
 *
 * 抽奖弹框
 */
class LuckDrawDialog(
    context: Context,
    private var checkTaskCompleteResponse: CheckTaskCompleteResponse?,
    var listener: ClickLuckDrawButtonListener?
) :
    Dialog(context)
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView, since Android refuses feature requests after
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = LuckDrawDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Colour 0 gives a transparent window, so together with the full-screen size the layout
        // alone draws the visible area.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // Loading is skipped when the response or its image is null, which leaves the layout's
        // default image.
        checkTaskCompleteResponse?.popImg?.let {
            binding.backgroundIV.load(it)
        }
        binding.button.text = checkTaskCompleteResponse?.buttonTxt
        binding.button.onClick(){
            dismiss()
            listener?.clickLuckDrawButton(it)
        }
        binding.closeIconIV.onClick {
            dismiss()
        }
    }

    interface ClickLuckDrawButtonListener
    {
        fun clickLuckDrawButton(view: View?)
    }
}
