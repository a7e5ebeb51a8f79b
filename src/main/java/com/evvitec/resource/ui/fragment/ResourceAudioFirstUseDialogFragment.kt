/*
 * A full-screen dialog that places the view foo01 at a vertical offset passed in its arguments.
 * Tapping iKnowTV clears a user preference and closes it. It must be built through newInstance,
 * since the top getter calls requireArguments and throws when no arguments are set.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceAudioFirstUseDialogBinding
import com.evvitec.resource.viewModel.ResourceImageDetailViewModel
import com.evvitec.wshelper.router.UserPrefs
import kotlin.jvm.JvmStatic

class ResourceAudioFirstUseDialogFragment :
    BaseDialogFragment<ResourceImageDetailViewModel, ResourceAudioFirstUseDialogBinding>(
        ResourceAudioFirstUseDialogBinding::inflate
    ) {

    /** 顶端的偏移量, from the arguments newInstance fills (the system makes a fragment by its no-argument constructor). */
    val top: Int get() = requireArguments().getInt("top")

    override val mViewModel: ResourceImageDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it closes: the page built again shows its tips anew, at the
        // top its new layout gives.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The cast expects foo01's parent to be a RelativeLayout, or it throws
            // ClassCastException. Assigning layoutParams again makes the new topMargin apply.
            foo01.layoutParams = (foo01.layoutParams as RelativeLayout.LayoutParams).apply {
                this.topMargin = top
            }
            iKnowTV.background = createShape(Color.WHITE, dpF(17))
            iKnowTV.onClick {
                // This tap is the only path in this fragment that clears the preference. Back
                // press, or the re-creation dismissal in onCreate, leaves it set.
                UserPrefs.getUserInstance().clearFirstUseResAudio()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Filling the whole window means the top offset is measured from the window's top edge.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }


    companion object {
        /**
         * @param top 顶端的偏移量
         */
        @JvmStatic
        fun newInstance(top: Int) = ResourceAudioFirstUseDialogFragment().apply {
            // The key must match the one read by the top getter.
            arguments = Bundle().apply { putInt("top", top) }
        }
    }
}
