/*
 * Wraps the activity's default ViewModel factory in a function object that reads it again on each
 * invocation.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
