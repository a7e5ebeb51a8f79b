/*
 * Supplies the activity's default ViewModel factory, reading it on each invoke rather than
 * capturing it at construction.
 */
package com.evvitec.resource.ui.topic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class TakePhotoActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
