/*
 * Supplies CreationExtras for a view model lookup, using the given producer when one is set and
 * otherwise the activity's defaults.
 */
package com.syvora.online53.home.ui.interact

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
