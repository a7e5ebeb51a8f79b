/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, reading it at
 * call time rather than at construction.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ResourceAudioActivityViewModelsDefault1(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
