/*
 * Returns the activity's default ViewModel factory each time it is invoked, for use wherever a
 * factory producer is expected.
 */
package com.milavik.wshelper.kefu.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class KefuViewModelFactoryProducer(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
