/*
 * Supplies the activity's default ViewModel factory each time it is invoked, so the factory is
 * fetched only when asked for.
 */
package com.evvitec.resource.book.bookdesc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
