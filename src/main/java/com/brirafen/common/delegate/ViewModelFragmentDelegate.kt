/*
 * Obtains a ViewModel of the generic type scoped to a fragment; setContentViewModel stores it and
 * getViewModel returns it afterwards.
 */
package com.brirafen.common.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirafen.tools.utils.ViewBindingUtil

class ViewModelFragmentDelegate<VM : ViewModel> {
    private lateinit var _viewModel: VM

    /**
     * Throws if called before setContentViewModel has assigned the lateinit field.
     */
    fun getViewModel(): VM {
        return _viewModel
    }

    fun Fragment.setContentViewModel(): ViewModel {
        ViewBindingUtil.withGenericViewModelClass(this) { modelClass: Class<VM> ->
            _viewModel = ViewModelProvider(this).get(modelClass)
            _viewModel
        }
        return _viewModel
    }
}
