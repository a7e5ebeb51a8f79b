/*
 * Forwards to the wrapped owner producer, calling it again on every invoke without caching the
 * result.
 */
package com.evvitec.resource.ui.photo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
