/*
 * Adapts FInteractBinding.inflate to a three-argument function type, so inflation can be passed as
 * a value.
 */
package com.syvora.online53.home.ui.interact

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.FInteractBinding

/**
 * Private, so it is visible only inside this file.
 */
private object InteractBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FInteractBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FInteractBinding {
        return FInteractBinding.inflate(inflater, container, attachToParent)
    }
}
