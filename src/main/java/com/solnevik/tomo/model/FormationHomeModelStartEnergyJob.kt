/*
 * Waits the given number of seconds, refreshes the shared app state, then calls the model's
 * startEnergyJob with the same time.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.manager.AppStateManager
import kotlinx.coroutines.delay

suspend fun startEnergyJobDelay(time: Int, model: FormationHomeModel) {
    // Seconds become milliseconds, so 5 gives 5000; converting to Long first keeps large values
    // from overflowing Int.
    delay(time.toLong() * 1000)
    AppStateManager.instance.refresh()
    model.startEnergyJob(time)
}
