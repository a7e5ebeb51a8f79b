/*
 * Builds a view binding for an activity by passing the activity's layout inflater to a
 * caller-supplied function. It then sets the binding's root as the activity's content view and
 * returns the binding.
 */
package com.brirafen.tools.extension

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding inflater for activity with custom inflate method
 */
internal class ActivityCustomBindingInflater<T : ViewBinding?>(
    private val inflater: (LayoutInflater) -> T,
    private val activity: Activity
) : () -> T {
    override fun invoke(): T {
        val viewBinding = inflater(activity.getLayoutInflater())
        // The !! throws NullPointerException when the supplied function returns null, so no
        // content view is set.
        activity.setContentView(viewBinding!!.root)
        return viewBinding
    }
}
