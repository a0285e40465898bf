/*
 * Collects the shared event flow until cancelled, passing each event to a listener built from the
 * context.
 */
package com.torsano.ui.tv

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow

class ClipTvEventCollector(
    private val flow: SharedFlow<StorytellerTvEvent?>,
    private val context: Context
) {
    suspend fun collectEvents() {
        flow.collect(ClipTvEventListener(context))
    }
}
