/*
 * Picks the default ViewModelProvider.Factory for a fragment's view models. It uses the owner's
 * own default factory when the owner offers one, and otherwise the fragment's.
 */
package com.syvora.online53.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 解析 Fragment 的默认 ViewModelProvider.Factory：优先使用 owner 的默认工厂，
 * 否则使用 Fragment 自身的默认工厂。
 */
internal class WsHelperFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner. An owner without a default factory falls through
        // to the fragment's factory.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
