/*
 * Collects the view model's eventsFlow, marking readyState true on ClipContentReady, until the
 * flow completes or the coroutine is cancelled.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlowCollectionJob(
    val viewModel: ClipPlayerViewModel,
    val readyState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventsFlow.collect(ReadyStateCollector(readyState))
    }
}
