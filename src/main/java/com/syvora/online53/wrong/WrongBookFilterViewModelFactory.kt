/*
 * Supplies the activity's default ViewModelProvider.Factory. It reads the property each time it is
 * invoked, not when constructed.
 */
package com.syvora.online53.wrong

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 供 viewModels() 使用，取activity的默认ViewModelFactory
 */
class WrongBookFilterViewModelFactory(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
