/*
 * Exposes the activity's ViewModelStore as a zero-argument function that looks up the store each
 * time it is invoked, not when this object is built.
 */
package com.syvora.online53.ability.scanweb

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 对应Activity的委托：
 * [ComponentActivity.viewModelStore]
 */
class WebViewActivityViewModelStoreProducer(
    val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
