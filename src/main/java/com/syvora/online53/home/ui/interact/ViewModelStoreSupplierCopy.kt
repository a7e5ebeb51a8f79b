/*
 * Gives the owner's view model store, resolving the lazy owner the first time it is needed.
 */
package com.syvora.online53.home.ui.interact

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplierCopy(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
