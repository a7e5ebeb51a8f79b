/*
 * Supplies CreationExtras for a fragment's view models by trying three sources in turn: the
 * caller's producer, then the owner's default extras, then an empty set.
 */
package com.syvora.online53.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 Fragment 的 viewModels 提供 CreationExtras：优先使用 extrasProducer 的结果，
 * 否则取 owner 的默认 extras，都没有时返回空 extras。
 */
internal class WsHelperFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null result from the producer returns at once, so the lazy owner is not resolved
        // on that path.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
