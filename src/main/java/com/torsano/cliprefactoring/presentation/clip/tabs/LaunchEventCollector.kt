/*
 * Callback that launches a new coroutine in scope running ClipEventCollectorLambda, so each call
 * emits one more ClipFollowEvent; the returned Job is discarded.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchEventCollector(
    val scope: CoroutineScope,
    val eventFlow: ClipEventHolder
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ClipEventCollectorLambda(eventFlow))
    }
}
