/*
 * Returns the activity's view-model store, so view models obtained through it share that
 * activity's scope.
 */
package com.syvora.online53.home.ui.goods

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
