/*
 * Supplies a fragment's ViewModel factory: it uses the lazily given owner's default factory when
 * that owner has one, otherwise the fragment's own default.
 */
package com.syvora.online53.home.dialog.chain

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryLambda(
    private val  thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

                override fun invoke(): ViewModelProvider.Factory {
                    // Reading value here resolves the lazy owner when a factory is first
                    // requested.
                    val owner = ownerDelegate.value
                    val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    return factory ?: thisViewModels.defaultViewModelProviderFactory

                }
            }
