/*
 * Supplies view-model creation extras: the caller's producer result when there is one and it is
 * non-null, otherwise the activity's default extras.
 */
package com.syvora.online53.home.ui.goods

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) extras else activity.defaultViewModelCreationExtras
    }
}
