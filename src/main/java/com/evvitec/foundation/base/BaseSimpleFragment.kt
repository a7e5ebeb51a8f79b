/*
 * Gives fragments that need no screen-specific view model a plain BaseViewModel, created lazily
 * and scoped to the fragment through viewModels().
 */
package com.evvitec.foundation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

abstract class BaseSimpleFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment<BaseViewModel, VB>(inflate) {
    override val mViewModel: BaseViewModel by viewModels()
}
