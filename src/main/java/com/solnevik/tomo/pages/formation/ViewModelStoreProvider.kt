/*
 * Gives the activity's viewModelStore, reading it fresh on every call.
 */
package com.solnevik.tomo.pages.formation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
