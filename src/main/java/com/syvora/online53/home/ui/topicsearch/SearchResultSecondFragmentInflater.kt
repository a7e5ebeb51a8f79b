/*
 * Wraps the generated binding's static inflate call as a function of inflater, nullable parent and
 * attach flag, for callers that accept an inflating function value.
 */
package com.syvora.online53.home.ui.topicsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.FSearchTopicResultSecondBinding

internal object SearchResultSecondFragmentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FSearchTopicResultSecondBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): FSearchTopicResultSecondBinding = FSearchTopicResultSecondBinding.inflate(p1, p2, p3)
}
