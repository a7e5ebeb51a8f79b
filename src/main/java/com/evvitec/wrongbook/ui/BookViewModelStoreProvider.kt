/*
 * Returns the held activity's ViewModelStore each time it is invoked.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class BookViewModelStoreProvider(private val that: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = that.viewModelStore
}
