/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras, and a given producer is
        // always used instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
