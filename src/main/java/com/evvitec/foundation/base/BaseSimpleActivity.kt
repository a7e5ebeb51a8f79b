package com.evvitec.foundation.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseSimpleActivity<VB: ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseActivity<BaseViewModel, VB>(inflate) {
    /**
     * Built directly, so a new instance comes with every activity instance.
     */
    override val mViewModel: BaseViewModel by lazy { BaseViewModel() }
}
