/*
 * Runs the SyncInteractions use case on the IO dispatcher, using the view model's lazy scope
 * dependency, and suspends the caller until it finishes.
 */
package com.torsano.ui.pager

import com.torsano.domain.usecases.interactions.SyncInteractions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InteractionsLoader(
    private val viewModel: StoryPagerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The use case is passed directly as the withContext block, so it runs with the IO context
        // as its receiver.
        withContext(
            context = Dispatchers.IO,
            block = SyncInteractions(viewModel.lazyScopeDependency.value)
        )
    }
}
