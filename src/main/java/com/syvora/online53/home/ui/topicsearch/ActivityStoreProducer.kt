/*
 * Wraps the activity's ViewModelStore in a function object, so ViewModels resolved through it are
 * kept in that activity's store.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
