/*
 * Returns the activity's ViewModelStore on each call, so view models are kept in that activity's
 * store.
 */
package com.evvitec.resource.book.catalogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class BookCatalogueActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
