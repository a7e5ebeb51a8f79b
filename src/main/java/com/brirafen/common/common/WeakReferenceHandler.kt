/*
 * A Handler on the given looper that holds its target only weakly, so referencedObject can return
 * null.
 */
package com.brirafen.common.common

import android.os.Handler
import android.os.Looper

import java.lang.ref.WeakReference

open class WeakReferenceHandler<T>(looper: Looper?, t: T?) : Handler(
    looper!!
) {
    val referencedObject: T?
        get() = mReference.get()
    private val mReference: WeakReference<T?> = WeakReference<T?>(t)
}
