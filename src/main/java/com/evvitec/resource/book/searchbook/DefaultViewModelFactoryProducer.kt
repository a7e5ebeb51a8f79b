/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it from
 * the activity each time it is invoked.
 */
package com.evvitec.resource.book.searchbook

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
