/*
 * Supplies the CreationExtras used when creating a ViewModel. An explicit producer wins; otherwise
 * the lazily resolved owner's default extras are used.
 */
package com.evvitec.resource.ui.sync.subject

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SubjectFragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without a default factory contribute no extras, so creation proceeds
                    // with an empty set.
                    CreationExtras.Empty
                }
            }
    }
}
