/*
 * Runs PollVotesLoader for the fragment inside a new coroutineScope, so an invocation returns only
 * after every child it launches has finished.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class PollSyncCoroutine(
    private val owner: EngagementPageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(PollVotesLoader(this.owner))
    }
}
