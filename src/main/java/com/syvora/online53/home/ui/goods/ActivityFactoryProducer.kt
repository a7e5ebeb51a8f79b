/*
 * Returns the activity's default view-model provider factory, read from the activity again on each
 * invocation.
 */
package com.syvora.online53.home.ui.goods

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
