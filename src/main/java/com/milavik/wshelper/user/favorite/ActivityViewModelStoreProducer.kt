/*
 * Returns the host activity's view-model store, so a fragment shares view-model instances with its
 * activity.
 */
package com.milavik.wshelper.user.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
