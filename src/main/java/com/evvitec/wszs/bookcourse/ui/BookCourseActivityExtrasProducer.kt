/*
 * Produces CreationExtras for a view model lookup. It uses the supplied producer's result when
 * that result is non-null, and otherwise uses the activity's default extras.
 */
package com.evvitec.wszs.bookcourse.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BookCourseActivityExtrasProducer constructor (private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras = extrasProducer?.invoke()
        if(extras == null)
            extras = activity.defaultViewModelCreationExtras
        return extras
    }
}
