/*
 * Returns the hosting activity's default ViewModel factory on each call, so requireActivity throws
 * if the fragment is detached.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchResultFragmentViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
