/*
 * Uses the given producer's extras when it exists and returns non-null, otherwise falls back to
 * the hosting activity's default creation extras.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SearchResultSecondFragmentCreationExtras(private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
