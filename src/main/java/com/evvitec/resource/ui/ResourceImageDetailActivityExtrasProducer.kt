/*
 * Chooses ViewModel creation extras for the image detail screen: the supplied producer's result
 * when a producer exists, else the activity defaults.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ResourceImageDetailActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras
}
