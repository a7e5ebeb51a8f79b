/*
 * Inflates a view binding for a dialog by calling the binding class's static
 * inflate(LayoutInflater) through reflection with the dialog's inflater. It then sets the root as
 * the dialog's content view and returns the binding.
 */
package com.brirafen.tools.extension

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class DialogBindingInflater<T : ViewBinding>(
    private val dialog: Dialog,
    private val bindingClass: Class<T>
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val clazz = bindingClass
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)

        val viewBinding = inflateMethod.invoke(null, dialog.getLayoutInflater()) as T

        dialog.setContentView(viewBinding.root)

        return viewBinding
    }
}
