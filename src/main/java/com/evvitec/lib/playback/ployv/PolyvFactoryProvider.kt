/*
 * Function object that returns the given activity's default ViewModel factory, read again on each
 * invocation.
 */
package com.evvitec.lib.playback.ployv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PolyvFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
