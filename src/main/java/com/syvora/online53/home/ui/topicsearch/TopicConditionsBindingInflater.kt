/*
 * Wraps the generated DSearchTopicConditionsBinding.inflate call as a function value taking an
 * inflater, an optional parent and an attach flag.
 */
package com.syvora.online53.home.ui.topicsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.DSearchTopicConditionsBinding

class TopicConditionsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DSearchTopicConditionsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): DSearchTopicConditionsBinding {
        // When the attach flag is true the inflated root is also added to the parent.
        return DSearchTopicConditionsBinding.inflate(p1, p2, p3)
    }
}
