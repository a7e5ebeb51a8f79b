/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own default factory.
 */
package com.evvitec.resource.ui.sync.subject

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SubjectFragmentFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val ownerFactory = ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                null
            }
        }
        // The fragment fallback covers owners that only implement ViewModelStoreOwner and so
        // expose no default factory.
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
