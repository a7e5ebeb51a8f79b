/*
 * Wraps the generated binding's inflate call as a function object, so code that takes a
 * LayoutInflater-to-binding function can create the search prompt layout.
 */
package com.syvora.online53.home.ui.topicsearch

import android.view.LayoutInflater
import com.syvora.online53.databinding.ActivitySearchTopicPromptBinding

internal object SearchPromptBindingInflater : (LayoutInflater) -> ActivitySearchTopicPromptBinding {
	override fun invoke(p1: LayoutInflater): ActivitySearchTopicPromptBinding {
		return ActivitySearchTopicPromptBinding.inflate(p1)
	}
}
