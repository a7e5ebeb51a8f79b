/*
 * Forwards to the given owner producer, calling it anew on each invoke.
 */
package com.evvitec.wrongbook.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class WrongTopicFragmentViewModelOwner(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
