/*
 * Suspending block, launched by LaunchEventCollector, that pushes one ClipFollowEvent into the
 * holder's events flow.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.clip.utils.ClipFollowEvent
import kotlinx.coroutines.CoroutineScope

internal class ClipEventCollectorLambda(
    val eventFlow: ClipEventHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used.
        eventFlow.events.emit(ClipFollowEvent)
    }
}
