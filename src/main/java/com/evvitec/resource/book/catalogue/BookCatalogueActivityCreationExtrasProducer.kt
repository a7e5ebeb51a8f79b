/*
 * Supplies CreationExtras for a view model lookup, using the given producer's result when it
 * returns non-null and otherwise the activity's default extras.
 */
package com.evvitec.resource.book.catalogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class BookCatalogueActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        return activity.defaultViewModelCreationExtras
    }
}
