/*
 * Wraps the generated binding's inflate call as a function value, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) creator can build this fragment's binding.
 */
package com.evvitec.wrongbook.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitec.wrongbook.databinding.FragmentWrongTopicBinding

internal object WrongTopicFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWrongTopicBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWrongTopicBinding =
        FragmentWrongTopicBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
}
