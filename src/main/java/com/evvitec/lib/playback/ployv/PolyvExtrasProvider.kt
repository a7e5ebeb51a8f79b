/*
 * Resolves ViewModel creation extras on each call, using the given producer's result when present
 * and otherwise the activity's default extras.
 */
package com.evvitec.lib.playback.ployv

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PolyvExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
