/*
 * Supplies ViewModel creation extras. It uses the given producer when one was passed, and
 * otherwise falls back to the activity's default extras.
 */
package com.milavik.wshelper.kefu.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class KefuCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
