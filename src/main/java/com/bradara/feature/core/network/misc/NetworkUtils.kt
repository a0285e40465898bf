/*
 * Runs a suspending block again when it throws IOException, waiting longer between tries.
 */
package com.bradara.feature.core.network.misc

import java.io.IOException
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun <T> retryIO(
    times: Int = 3,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000, // 1 second
    factor: Double = 2.0,
    block: suspend () -> T,
): T {
    var currentDelay = initialDelay
    // With the defaults there are two guarded tries, with waits of 100 then 200 ms, each capped at
    // maxDelay; when times is 1 or less, only the final call runs.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Timber.d(e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().let {
            if (it > maxDelay) {
                maxDelay
            } else {
                it
            }
        }
    }
    // This call is unguarded, so its exception reaches the caller.
    return block() // last attempt
}
