/*
 * Wraps an activity as a zero-argument function that returns its default ViewModel factory, so the
 * factory is fetched only when a caller invokes it.
 */
package com.syvora.online53.ability.scanweb

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 对应Activity的委托：
 * [ComponentActivity.defaultViewModelProviderFactory]
 */
class WebViewActivityDefaultFactoryProducer(
    val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on every call and never cached.
        return activity.defaultViewModelProviderFactory
    }
}
