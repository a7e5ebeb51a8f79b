/*
 * Adapts the generated take-photo binding's inflate call to a three-argument function, so it can
 * be passed wherever an inflater function is expected.
 */
package com.evvitec.resource.ui.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitec.resource.databinding.ResourceFragmentTakePhotoBinding

class TakePhotoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ResourceFragmentTakePhotoBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ResourceFragmentTakePhotoBinding {
        return ResourceFragmentTakePhotoBinding.inflate(p1,p2,p3)
    }
}
