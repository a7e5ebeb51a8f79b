/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, serving as a
 * deferred factory source for ViewModel lookup.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ResourcePDFDetailVmFactory7(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
