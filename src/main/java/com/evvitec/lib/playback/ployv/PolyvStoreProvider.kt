/*
 * Function object that returns the given activity's ViewModelStore each time it is invoked.
 */
package com.evvitec.lib.playback.ployv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PolyvStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
