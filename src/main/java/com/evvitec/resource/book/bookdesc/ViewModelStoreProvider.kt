/*
 * Returns the activity's ViewModelStore, read at call time rather than captured when the object is
 * built.
 */
package com.evvitec.resource.book.bookdesc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
