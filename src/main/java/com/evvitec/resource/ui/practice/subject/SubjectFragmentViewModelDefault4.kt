/*
 * Supplies creation extras. A given producer takes precedence. Otherwise the lazily resolved
 * owner's default extras are used, or an empty set if the owner has no default factory.
 */
package com.evvitec.resource.ui.practice.subject

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SubjectFragmentViewModelDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // This branch is reached when the owner has no defaults to pass on, so view models get
            // no extras.
            CreationExtras.Empty
        }
    }
}
