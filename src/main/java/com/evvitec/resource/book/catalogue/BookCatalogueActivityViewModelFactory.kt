/*
 * Returns the activity's default ViewModelProvider.Factory, reading it on each invocation rather
 * than capturing it at construction.
 */
package com.evvitec.resource.book.catalogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class BookCatalogueActivityViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
