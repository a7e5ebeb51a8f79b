/*
 * Returns the activity's ViewModelStore when invoked, so view models are stored in and share the
 * activity's scope.
 */
package com.evvitec.wszs.bookcourse.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BookCourseActivityStoreProducer constructor (private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
