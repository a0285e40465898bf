/*
 * Produces a cold flow that emits the current wall-clock time in milliseconds and then waits one
 * period, until its collector is cancelled.
 */
package com.bradara.feature.core.utils

import java.time.Duration

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun tickerFlow(period: Duration) = flow {
    while (currentCoroutineContext().isActive) {
        emit(System.currentTimeMillis())
        delay(period.toMillis())
    }
}
