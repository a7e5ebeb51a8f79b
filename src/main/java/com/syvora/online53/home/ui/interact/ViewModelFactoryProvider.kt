/*
 * Hands out the activity's default view model factory on each call, read at call time rather than
 * at construction.
 */
package com.syvora.online53.home.ui.interact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
