/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels kept there share that activity's
 * scope.
 */
package com.evvitec.resource.ui.topic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class TakePhotoActivityViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
