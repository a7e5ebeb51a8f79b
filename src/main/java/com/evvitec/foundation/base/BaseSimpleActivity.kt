package com.evvitec.foundation.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseSimpleActivity<VB: ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseActivity<BaseViewModel, VB>(inflate) {
    /**
     * Obtained from the activity's ViewModelStore, so it is cleared when the activity finishes.
     */
    override val mViewModel: BaseViewModel by lazy { ViewModelProvider(this).get(BaseViewModel::class.java) }
}
