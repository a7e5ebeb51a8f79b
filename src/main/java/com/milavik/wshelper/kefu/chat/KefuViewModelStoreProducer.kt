/*
 * Returns the activity's own ViewModelStore, so ViewModels held in it are scoped to that activity.
 */
package com.milavik.wshelper.kefu.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class KefuViewModelStoreProducer(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
