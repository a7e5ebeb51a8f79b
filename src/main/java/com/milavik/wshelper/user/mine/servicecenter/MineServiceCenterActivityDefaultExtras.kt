/*
 * Supplies ViewModel creation extras, returning the given producer's result when one is passed,
 * otherwise the activity's default extras.
 */
package com.milavik.wshelper.user.mine.servicecenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MineServiceCenterActivityDefaultExtras(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity) :()-> CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
