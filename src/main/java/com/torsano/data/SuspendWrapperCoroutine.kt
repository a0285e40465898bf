/*
 * Suspending inline wrapper that runs the given suspend action directly in the caller's coroutine.
 */
package com.torsano.data

suspend inline fun runSuspendWrapped(action: suspend () -> Unit) {
    action()
}
