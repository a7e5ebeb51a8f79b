/*
 * Returns the activity's ViewModelStore on each call, so the view models obtained are scoped to
 * that activity.
 */
package com.syvora.online53.wrong

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 供 viewModels() 使用，取activity的ViewModelStore
 */
class WrongBookFilterViewModelStore(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
