/*
 * ViewModel that is also a lifecycle observer, so subclasses can override DefaultLifecycleObserver
 * callbacks.
 */
package com.mc.fastkit.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

}
