package com.brirafen.common.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment's view binding, inflated from the fragment's binding type argument. */
interface IViewBinding<VB : ViewBinding> {
    val binding: VB

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}
