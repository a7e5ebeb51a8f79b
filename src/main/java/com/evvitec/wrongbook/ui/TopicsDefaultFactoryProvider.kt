/*
 * Returns the held activity's default ViewModelProvider.Factory, read afresh on every invocation.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class TopicsDefaultFactoryProvider(private val that: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = that.defaultViewModelProviderFactory
}
