/*
 * Returns the host activity's default view-model factory, so view models requested from a fragment
 * are built with the activity's factory.
 */
package com.milavik.wshelper.user.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
