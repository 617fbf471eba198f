/*
 * Suspends a coroutine until its lifecycle owner next reaches ON_RESUME, ignoring a resume that is
 * already in effect. When the owner is RESUMED at call time, a first suspension waits for ON_PAUSE
 * or ON_STOP, and only then does the second wait for ON_RESUME. Each phase adds an observer and
 * removes it when its event arrives or when the coroutine is cancelled.
 */
package com.solnevik.tomo.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起直到下一次 ON_RESUME；若当前已处于 RESUMED，先等待 ON_PAUSE 或 ON_STOP
 * @receiver LifecycleOwner
 */
suspend fun LifecycleOwner.awaitNextResume() {
    // Needed because a newly added observer is brought up to the current state, so a RESUMED owner
    // would replay ON_RESUME at once and the wait would end immediately.
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                        lifecycle.removeObserver(this)
                        continuation.resume(Unit)
                    }
                }
            }
            lifecycle.addObserver(observer)
            continuation.invokeOnCancellation {
                lifecycle.removeObserver(observer)
            }
        }
    }
    // On a DESTROYED owner no event is delivered, so this stays suspended until cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this)
                    continuation.resume(Unit)
                }
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer here stops a cancelled wait from trying to resume a finished
        // continuation later.
        continuation.invokeOnCancellation {
            lifecycle.removeObserver(observer)
        }
    }
}
