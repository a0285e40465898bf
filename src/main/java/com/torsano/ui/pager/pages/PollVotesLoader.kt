package com.torsano.ui.pager.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Loads every poll option in parallel, then publishes the results */
fun ListenFeedCollector.PollVotesLoader(): suspend CoroutineScope.() -> Unit = {
    val fwd = viewModel.poll.options
        .map { Pair(it.id, it.optionId) }
        .map {
            // Options load concurrently; if any load fails, awaitAll throws and nothing is
            // emitted.
            async(block = PollOptionLoader(it.second))
        }
        .awaitAll()
    viewModel.isReady.emit(true)
    viewModel.stateFlow.emit(fwd)
}
