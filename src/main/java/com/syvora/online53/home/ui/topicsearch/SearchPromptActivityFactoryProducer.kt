/*
 * Returns the activity's default ViewModel factory on each call, in the form of a function that
 * can be passed wherever a factory producer is expected.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SearchPromptActivityFactoryProducer(
	private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
