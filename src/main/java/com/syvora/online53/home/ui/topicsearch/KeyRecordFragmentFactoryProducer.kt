/*
 * Picks the ViewModel factory for a fragment, using the lazily obtained owner's default factory
 * when it has one.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class KeyRecordFragmentFactoryProducer(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		// Reading value forces the lazy owner; an owner without a default factory falls back to
		// the fragment's own.
		return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.run {
			defaultViewModelProviderFactory
		} ?: fragment.defaultViewModelProviderFactory
	}
}
