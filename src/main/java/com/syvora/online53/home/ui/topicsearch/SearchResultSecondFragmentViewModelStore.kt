/*
 * Returns the hosting activity's ViewModel store, so view models obtained through it are scoped to
 * the activity.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SearchResultSecondFragmentViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
