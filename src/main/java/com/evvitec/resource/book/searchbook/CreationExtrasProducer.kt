/*
 * Supplies ViewModel creation extras, using the given producer's result when that producer is
 * non-null and otherwise the activity's default extras.
 */
package com.evvitec.resource.book.searchbook

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
