/*
 * Returns the activity's ViewModelStore on each call, so view models are kept in the activity's
 * scope.
 */
package com.syvora.online53.home.ui.interact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
