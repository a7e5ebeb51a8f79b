/*
 * Each call delegates to the wrapped producer, so the owner is looked up anew every time.
 */
package com.syvora.online53.home.ui.interact

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplierCopy(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
