/*
 * Wraps a plain ContentSink action so it can be called as a suspend function; invoke never
 * suspends.
 */
package com.torsano.data

import com.torsano.ui.common.ContentSink

private class ForEachSuspendLambda2(private val action: (ContentSink) -> Unit) {
    suspend fun invoke(item: ContentSink) { action.invoke(item) }
}
