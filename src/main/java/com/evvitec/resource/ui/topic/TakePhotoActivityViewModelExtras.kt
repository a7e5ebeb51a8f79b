package com.evvitec.resource.ui.topic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Always yields non-null extras, evaluated on each call rather than captured when this object is
 * built.
 */
internal class TakePhotoActivityViewModelExtras(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields none.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
