/*
 * Inflates a binding type, which may be nullable, for a dialog through its static
 * inflate(LayoutInflater) method, then sets its root as the dialog's content view.
 */
package com.brirafen.tools.extension

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding inflater for dialog
 */
class DialogViewBindingInflater<T : ViewBinding?>(
    private val dialog: Dialog,
    private val bindingClass: Class<T>
) : () -> T {
    override fun invoke(): T {
        val clazz: Class<*> = bindingClass
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        val viewBinding = inflateMethod.invoke(null, dialog.getLayoutInflater()) as T
        // The !! throws NullPointerException if inflate returned null, and in that case the dialog
        // gets no content view.
        dialog.setContentView(viewBinding!!.root)
        return viewBinding
    }
}
