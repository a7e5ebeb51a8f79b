/*
 * Returns a lazy extras supplier that uses the given producer's result when present, else the
 * activity's default ViewModel creation extras.
 */
package com.syvora.online53.ability.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun searchResultExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    activity: ComponentActivity
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
