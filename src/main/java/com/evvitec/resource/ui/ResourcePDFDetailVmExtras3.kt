/*
 * Supplies ViewModel creation extras on demand for the PDF detail activity. An explicit producer
 * takes precedence over the activity's defaults.
 */
package com.evvitec.resource.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ResourcePDFDetailVmExtras3(
    private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // This is evaluated on every invoke, so a null producer falls back to the activity's
        // current default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
