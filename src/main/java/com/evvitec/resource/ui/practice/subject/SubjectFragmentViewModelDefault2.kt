/*
 * Calls the wrapped owner producer on every invocation and returns its result unchanged.
 */
package com.evvitec.resource.ui.practice.subject

import androidx.lifecycle.ViewModelStoreOwner

internal class SubjectFragmentViewModelDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
