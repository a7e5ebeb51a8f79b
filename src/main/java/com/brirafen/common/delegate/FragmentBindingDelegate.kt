/*
 * Inflates a fragment's view binding and keeps it: createViewWithBinding gets the binding type
 * from the fragment's generic argument through ViewBindingUtil, stores the instance and returns
 * its root, so it must run before binding is read.
 */
package com.brirafen.common.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirafen.common.base.dialog.IViewBinding
import com.brirafen.tools.utils.ViewBindingUtil

/** Inflates a fragment's binding from the fragment's binding type argument and keeps it. */
class FragmentBindingDelegate<VB : ViewBinding> : IViewBinding<VB> {
    /**
     * Reading binding before createViewWithBinding has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB

    override val binding: VB
        get() = _binding

    /**
     * The JVM name keeps this from clashing with the extension below, which compiles to the same
     * (Fragment, LayoutInflater, ViewGroup) signature.
     */
    @JvmName("createViewWithBindingFor")
    fun createViewWithBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment adds the returned root to container itself.
        _binding = ViewBindingUtil.inflateWithGeneric(fragment, inflater, container, false)
        return _binding.root
    }

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        createViewWithBinding(this, inflater, container)
}
