/*
 * Shows a full-screen dialog with a transparent window, two options and a cancel button. Tapping
 * an option closes the dialog and reports 1 or 2 to selectPosition, which the caller sets before
 * showing it. The binding only exists once onCreate has run, so the clicks are wired there. Every
 * click, cancel included, is then passed to the analytics click tracker.
 */
package com.evvitec.wrongbook.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvitec.wrongbook.databinding.WrongBookSelectedTypeDialogBinding
import kotlin.properties.Delegates

class WrongBookSelectedTypeDialog(context: Context) : Dialog(context), View.OnClickListener {

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    private var binding: WrongBookSelectedTypeDialogBinding by Delegates.notNull()

    /**
     * When this is null, the options only close the dialog.
     */
    var selectPosition: SelectedPosition? = null

    fun interface SelectedPosition {
        fun selectedPosition(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = WrongBookSelectedTypeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        binding.foo1.setOnClickListener(this)
        binding.foo2.setOnClickListener(this)
        binding.cancelTV.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == binding.cancelTV) {
            dismiss()
        } else if (v == binding.foo1) {
            dismiss()
            selectPosition?.selectedPosition(1)
        } else if (v == binding.foo2) {
            dismiss()
            selectPosition?.selectedPosition(2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
