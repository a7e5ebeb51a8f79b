/*
 * Fallback section for types with no mapped adapter: it inflates an empty-content layout and binds
 * nothing, so the section still takes its slot in the ConcatAdapter.
 */
package com.syvora.online53.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.AppItemContentEmptyBinding
import com.syvora.online53.model.RealQuestionResponse

class EmptyAdapter : BaseLayoutAdapter<AppItemContentEmptyBinding>() {

    override fun bindView(binding: AppItemContentEmptyBinding, data: RealQuestionResponse.LayoutHome, position: Int) {
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        flag: Boolean
    ) = AppItemContentEmptyBinding.inflate(layoutInflater, group, flag)
}
