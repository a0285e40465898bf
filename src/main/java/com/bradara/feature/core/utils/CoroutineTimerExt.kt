/*
 * Runs an action on the IO dispatcher, once when the delay is zero or negative and repeatedly
 * otherwise.
 */
package com.bradara.feature.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun startCoroutineTimer(
    delayMillis: Long,
    coroutineScope: CoroutineScope,
    action: () -> Unit
): Job {
    return coroutineScope.launch(Dispatchers.IO) {
        delay(0)
        if (delayMillis <= 0L) {
            action()
        } else {
            // Repeats until the returned Job is cancelled, and each gap of delayMillis starts
            // after the action finishes.
            while (true) {
                action()
                delay(delayMillis)
            }
        }
    }
}
