/*
 * Produces the CreationExtras used to create a ViewModel. A supplied extrasProducer wins, and
 * otherwise the activity's default extras are used.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ResourceAudioActivityViewModelsDefault3(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The fallback applies only when extrasProducer is null, because the producer's result is
     * non-null.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
