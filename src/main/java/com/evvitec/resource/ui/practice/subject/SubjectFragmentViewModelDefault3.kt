/*
 * Returns the view model store of the lazily resolved owner; the owner is looked up on the first
 * call and reused afterward.
 */
package com.evvitec.resource.ui.practice.subject

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SubjectFragmentViewModelDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
