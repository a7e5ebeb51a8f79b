/*
 * Supplies ViewModel creation extras through a zero-argument function, using the given producer
 * when present and otherwise the activity's own default extras.
 */
package com.syvora.online53.ability.scanweb

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 对应Activity的委托：
 * [ComponentActivity.getDefaultViewModelCreationExtras]
 */
class WebViewActivityExtrasProducer(
    val extrasProducer:(() -> CreationExtras)?,
    val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback is chosen only when the producer itself is null, and the producer runs
        // again on each call.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
