/*
 * Supplies CreationExtras on each call, taking the given producer's result when a producer exists,
 * otherwise the activity's default extras.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class BookCreationExtrasProvider(
    private val extrasProducer : (() -> CreationExtras)?,
    private val that: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: that.defaultViewModelCreationExtras
}
