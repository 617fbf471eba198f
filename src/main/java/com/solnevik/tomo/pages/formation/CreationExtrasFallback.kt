/*
 * Supplies ViewModel creation extras from an optional producer, using the activity's default
 * extras when the producer is missing or yields null.
 */
package com.solnevik.tomo.pages.formation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
