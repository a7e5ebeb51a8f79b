/*
 * Inflates a view binding for an activity by calling the binding class's static
 * inflate(LayoutInflater) through reflection. It then makes the binding's root the activity's
 * content view and returns the binding.
 */
package com.brirafen.tools.extension

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding inflater for activity with default inflate method
 */
class ActivityBindingInflater<T : ViewBinding?>(
    private val activity: Activity,
    private val bindingClass: Class<T>
) : () -> T {
    override fun invoke(): T {
        val clazz: Class<*> = bindingClass
        // getMethod throws NoSuchMethodException if the class has no public inflate method that
        // takes only a LayoutInflater.
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        val viewBinding = inflateMethod.invoke(null, activity.getLayoutInflater()) as T
        activity.setContentView(viewBinding!!.root)
        return viewBinding
    }
}
