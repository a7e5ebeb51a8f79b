/*
 * Obtains the activity's ViewModel of the generic type: setContentViewModel receives the class
 * from ViewBindingUtil, stores the provider's instance and returns it.
 */
package com.brirafen.common.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirafen.tools.utils.ViewBindingUtil

class ViewModelDelegate<VM : ViewModel> {
    private lateinit var _viewModel: VM

    val viewModel: VM
        get() = _viewModel


    fun FragmentActivity.setContentViewModel(): ViewModel {
        ViewBindingUtil.withGenericViewModelClass(this) { modelClass: Class<VM> ->
            _viewModel = ViewModelProvider(this).get(modelClass)
            _viewModel
        }
        // If the callback never ran, this throws because _viewModel is lateinit.
        return _viewModel
    }
}
