/*
 * Returns the activity's ViewModelStore on each call, reading the property at call time instead of
 * caching it.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class WrongBookKnowledgeQuestionStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
