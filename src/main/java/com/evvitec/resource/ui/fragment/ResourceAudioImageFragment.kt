/*
 * Shows an audio item's image and name in either a large or a small layout. newInstance packs the
 * optional image, name and full flag into the fragment arguments. onViewCreated reads them back
 * into the fields, fills both layouts with the same data, then calls checkView so that exactly one
 * layout is visible.
 */
package com.evvitec.resource.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.databinding.ResourceAudioImageFragmentBinding
import com.evvitec.resource.viewModel.ResourceAudioViewModel

class ResourceAudioImageFragment :
    BaseFragment<ResourceAudioViewModel, ResourceAudioImageFragmentBinding>(ResourceAudioImageFragmentBinding::inflate) {
    /**
     * Null until onViewCreated copies the value from the arguments.
     */
    var image: String? = null
    var name: String? = null
    var full: Boolean? = null
    override val mViewModel: ResourceAudioViewModel by viewModels()


    companion object {
        val KEY_IMAGE = "KEY_IMAGE"
        val KEY_NAME = "KEY_NAME"
        val KEY_FULL = "KEY_FULL"
        fun newInstance(image: String?, name: String?, full: Boolean?): ResourceAudioImageFragment {
            val bundle = Bundle()
            val fragment = ResourceAudioImageFragment()
            image?.let {
                bundle.putString(KEY_IMAGE, it)
            }
            name?.let {
                bundle.putString(KEY_NAME, it)
            }
            // A null flag leaves KEY_FULL out of the bundle, so onViewCreated reads false and
            // shows the small layout.
            full?.let {
                bundle.putBoolean(KEY_FULL, it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both layouts already hold the same image and name, so switching only changes which one is
     * visible.
     */
    fun checkView(full: Boolean) {
        if (full) {
            binding.largerLayout.visible()
            binding.smallLayout.gone()
        } else {
            binding.largerLayout.gone()
            binding.smallLayout.visible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            image = getString(KEY_IMAGE)
            name = getString(KEY_NAME)
            // getBoolean returns false for a missing key, so full is non-null here. The fallback
            // on the last line only matters when there are no arguments at all.
            full = getBoolean(KEY_FULL)
        }
        // When image is null, neither image view is loaded, but the names are still set.
        image?.let {
            binding.audioIV.load(it)
        }
        binding.nameTV.text = name
        image?.let {
            binding.largerAudioIV.load(it)
        }
        binding.largerNameTV.text = name
        checkView(full ?: false)
    }
}
