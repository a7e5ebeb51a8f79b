/*
 * Supplies ViewModel creation extras, using the given producer when one is present and otherwise
 * the activity's default extras.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class WrongBookKnowledgeQuestionExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
