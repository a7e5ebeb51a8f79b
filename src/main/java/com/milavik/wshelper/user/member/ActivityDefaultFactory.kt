/*
 * Hands out the activity's default ViewModelProvider.Factory, read fresh from the activity each
 * time it is invoked.
 */
package com.milavik.wshelper.user.member

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
