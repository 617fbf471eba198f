/*
 * Returns the producer's creation extras when it exists and gives a non-null value; otherwise it
 * returns the activity's defaultViewModelCreationExtras.
 */
package com.solnevik.tomo.pages.formation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
