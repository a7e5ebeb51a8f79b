/*
 * Inflates a view binding against a parent ViewGroup by calling the binding class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) through reflection. It uses an inflater built from
 * the parent's context.
 */
package com.brirafen.tools.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewGroupBindingInflater<T : ViewBinding>(
    private val parent: ViewGroup,
    private val attachToParent: Boolean,
    private val bindingClass: Class<T>
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val viewGroupClass = ViewGroup::class.java
        val layoutInflaterClass = LayoutInflater::class.java

        val clazz = bindingClass
        // Boolean::class.java resolves to the primitive boolean type, which matches that
        // parameter, so lookup with a boxed Boolean class would fail.
        val inflateMethod = clazz.getMethod(
            "inflate",
            layoutInflaterClass,
            viewGroupClass,
            Boolean::class.java
        )

        // When attachToParent is true, inflation adds the root to parent. When it is false, parent
        // only supplies layout params and the caller must add the view.
        return inflateMethod.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            attachToParent
        ) as T
    }
}
