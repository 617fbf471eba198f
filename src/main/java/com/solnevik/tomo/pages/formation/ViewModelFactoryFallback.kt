/*
 * Supplies the activity's default ViewModelProvider.Factory, reading the property each time it is
 * invoked rather than once at construction.
 */
package com.solnevik.tomo.pages.formation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryFallback(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
