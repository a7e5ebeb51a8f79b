/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels kept there belong to that
 * activity.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ResourceAudioActivityViewModelsDefault2(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
