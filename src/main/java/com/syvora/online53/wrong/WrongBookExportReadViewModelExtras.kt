/*
 * Picks the CreationExtras for a viewModels() delegate, with the extras producer supplied by the
 * caller taking priority over the activity's.
 */
package com.syvora.online53.wrong

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 供 viewModels() 使用：优先取 extrasProducer 的结果，为空时取 activity 默认的 CreationExtras
 */
class WrongBookExportReadViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was passed, since a producer's result is
        // non-null.
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
