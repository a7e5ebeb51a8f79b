/*
 * Returns the activity's ViewModelStore each time it is invoked, as a plain function value.
 */
package com.milavik.wshelper.user.member

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
