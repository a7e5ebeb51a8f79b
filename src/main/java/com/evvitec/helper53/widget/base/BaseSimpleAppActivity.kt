package com.evvitec.helper53.widget.base

import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.evvitec.foundation.base.BaseViewModel

/**
 *@description 不需要自定义viewModel
 */
abstract class BaseSimpleAppActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseAppActivity<BaseViewModel, VB>(inflate) {

    /**
     * A plain BaseViewModel from the activity's ViewModelStore, so it is cleared when the activity
     * finishes.
     */
    override val mViewModel: BaseViewModel by lazy { ViewModelProvider(this).get(BaseViewModel::class.java) }

    /**
     * No LiveData to observe.
     */
    override fun subscribeLiveData() {
    }
}
