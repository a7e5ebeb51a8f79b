/*
 * Yields the creation extras for a ViewModel lookup, using the supplied producer when one is
 * present.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SearchPromptActivityExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		// A null producer means the activity's default extras are used.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
