/*
 * Inflates the image detail screen's view binding from a LayoutInflater, packaged as a function
 * object where a binding inflater is expected.
 */
package com.evvitec.resource.ui

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ResourceImageDetailActivityBinding

internal object ResourceImageDetailActivityInflater :
    Function1<LayoutInflater, ResourceImageDetailActivityBinding> {
        
    override fun invoke(p1: LayoutInflater): ResourceImageDetailActivityBinding =
        ResourceImageDetailActivityBinding.inflate(p1)
}
