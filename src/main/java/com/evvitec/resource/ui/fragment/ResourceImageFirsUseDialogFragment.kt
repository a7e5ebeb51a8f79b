/*
 * Shows a full-screen, two-step first-use guide for the large resource image view. Tapping iKnowTV
 * hides the first guide layout and reveals the tmp view. Tapping confirmBtn then clears the user's
 * first-use flag and closes the dialog.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceImageFirstUseDialogBinding
import com.evvitec.resource.viewModel.ResourceImageDetailViewModel
import com.evvitec.wshelper.router.UserPrefs

/**
 * description: 资源图大图第一次使用弹窗
 */
class ResourceImageFirsUseDialogFragment : BaseDialogFragment<ResourceImageDetailViewModel, ResourceImageFirstUseDialogBinding>(ResourceImageFirstUseDialogBinding::inflate){

    override val mViewModel: ResourceImageDetailViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = ResourceImageFirsUseDialogFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Both buttons get a white background built by createShape with 17 dp.
        binding.iKnowTV.background = createShape(
            Color.WHITE,
            dpF(17)
        )

        // Only swaps views inside the dialog; nothing is saved at this step.
        binding.iKnowTV.onClick {
            binding.firstUserLayout.gone()
            binding.tmp.visible()
        }

        binding.confirmBtn.background = createShape(
            Color.WHITE,
            dpF(17)
        )

        binding.confirmBtn.onClick {
            // The flag is cleared before dismissing, and dismissAllowingStateLoss avoids an
            // exception if the host state is already saved.
            UserPrefs.getUserInstance().clearFirstUserResImage()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Makes the dialog window fill the screen in both directions.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
    }
}
