/*
 * Wraps a plain ScreenCallbacks action so it can be called as a suspend function; invoke never
 * suspends.
 */
package com.torsano.data

import com.torsano.ui.common.ScreenCallbacks

private class ForEachSuspendLambda(private val action: (ScreenCallbacks) -> Unit) {
    suspend fun invoke(item: ScreenCallbacks) { action.invoke(item) }
}
