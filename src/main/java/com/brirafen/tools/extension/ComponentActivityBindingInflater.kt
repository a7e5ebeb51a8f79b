/*
 * Creates a view binding for a ComponentActivity by calling the binding class's static
 * inflate(LayoutInflater) through reflection, using the activity's inflater.
 */
package com.brirafen.tools.extension

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

class ComponentActivityBindingInflater<T : ViewBinding>(
    private val activity: ComponentActivity, private val setContentView: Boolean,
    private val bindingClass: Class<T>
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val clazz = bindingClass

        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)

        // The receiver is null because inflate is static.
        val viewBinding = inflateMethod.invoke(null, activity.getLayoutInflater()) as T

        // The root becomes the activity's content view only when setContentView is true. Otherwise
        // the caller must attach it.
        if (setContentView) {
            activity.setContentView(viewBinding.root)
        }

        return viewBinding
    }
}
