/*
 * Function object that returns the activity's own ViewModelStore, reading it each time it is
 * invoked.
 */
package com.evvitec.resource.book.searchbook

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
