/*
 * Returns the activity's ViewModelStore on each call, looking it up only when invoked.
 */
package com.solnevik.tomo.pages.formation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFallback(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
