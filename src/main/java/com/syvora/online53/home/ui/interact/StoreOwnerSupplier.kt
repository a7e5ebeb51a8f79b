/*
 * Calls the given owner producer on every call, with no caching.
 */
package com.syvora.online53.home.ui.interact

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
