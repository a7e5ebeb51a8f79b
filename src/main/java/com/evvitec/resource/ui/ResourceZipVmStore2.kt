/*
 * Yields the activity's ViewModelStore on demand, so ViewModels resolved through it are scoped to
 * that activity.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ResourceZipVmStore2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
