/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for creating
 * view models tied to that activity.
 */
package com.evvitec.wszs.bookcourse.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BookCourseActivityFactoryProducer constructor (private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
