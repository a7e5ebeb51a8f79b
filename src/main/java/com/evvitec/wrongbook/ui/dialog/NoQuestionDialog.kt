/*
 * Shows a full-screen dialog with no title, where a close icon dismisses it and an add button
 * opens btnRouter through AppRouter.
 */
package com.evvitec.wrongbook.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.databinding.WrongBookNoQuestionDialogBinding
import com.evvitec.wshelper.router.AppRouter

class NoQuestionDialog(context: Context) : Dialog(context) {
    private var btnRouter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = WrongBookNoQuestionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A colour value of 0 gives a fully transparent background, so only the inflated layout is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.closeIV.onClick {
            this@NoQuestionDialog.dismiss()
        }

        binding.addBtn.onClick {
            // When btnRouter is null, tapping the button does nothing and the dialog stays open.
            btnRouter?.let {
                AppRouter.open(this@NoQuestionDialog.context,it)
            }
        }


    }


}
