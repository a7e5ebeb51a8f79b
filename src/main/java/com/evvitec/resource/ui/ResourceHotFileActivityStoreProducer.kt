/*
 * Hands out the activity's own ViewModelStore, so ViewModels obtained through it live as long as
 * the activity.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ResourceHotFileActivityStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
