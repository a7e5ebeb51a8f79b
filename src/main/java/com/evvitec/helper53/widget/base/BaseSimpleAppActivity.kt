package com.evvitec.helper53.widget.base

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.evvitec.foundation.base.BaseViewModel

/**
 *@description 不需要自定义viewModel
 */
abstract class BaseSimpleAppActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseAppActivity<BaseViewModel, VB>(inflate) {

    /**
     * A plain BaseViewModel, created on first access.
     */
    override val mViewModel: BaseViewModel by lazy { BaseViewModel() }

    /**
     * No LiveData to observe.
     */
    override fun subscribeLiveData() {
    }
}
