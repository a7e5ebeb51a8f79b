/*
 * Returns the activity's default ViewModel factory on each call, reading it at call time instead
 * of caching it.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class WrongBookKnowledgeQuestionFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
