/*
 * Shows a full-screen dialog with one white, rounded button; tapping it clears the first-use PDF
 * flag in the user preferences and then closes the dialog.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourcePdfFirstUseDialogBinding
import com.evvitec.resource.viewModel.ResourceImageDetailViewModel
import com.evvitec.wshelper.router.UserPrefs

class ResourcePDFFirstUseDialogFragment :
    BaseDialogFragment<ResourceImageDetailViewModel, ResourcePdfFirstUseDialogBinding>(ResourcePdfFirstUseDialogBinding::inflate) {

    override val mViewModel: ResourceImageDetailViewModel by viewModels()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // White fill with a 17 dp corner radius, converted to float pixels.
        binding.iKnowTV.background = createShape(
            Color.WHITE,
            dpF(17)
        )
        binding.iKnowTV.onClick {
            UserPrefs.getUserInstance().clearFirstUseResPdf()
            // The flag is cleared before dismissing. Allowing state loss lets the dismiss go
            // through even after the host saved its state, instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // Both sizes are MATCH_PARENT, so the window covers the whole screen rather than wrapping
        // its content.
        windowParams.width = MATCH_PARENT
        windowParams.height = MATCH_PARENT
    }

    companion object {
        @JvmStatic()
        fun newInstance(): ResourcePDFFirstUseDialogFragment {
            // The arguments bundle stays empty because the dialog needs no parameters.
            val args = Bundle()

            val fragment = ResourcePDFFirstUseDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
