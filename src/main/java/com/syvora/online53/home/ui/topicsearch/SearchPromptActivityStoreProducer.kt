/*
 * Hands out the activity's ViewModelStore, so ViewModels kept there are scoped to that activity.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchPromptActivityStoreProducer(
	private val activity: ComponentActivity
) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
