/*
 * Collects player events for the video page fragment through PlayerEventCollector while the
 * lifecycle owner is at least minState. repeatOnLifecycle starts the block on reaching that state,
 * cancels it on dropping below, and suspends until the lifecycle is destroyed.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnLifecycleBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: StorytellerVideoPageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.lifecycleOwner.repeatOnLifecycle(this.minState, PlayerEventCollector(this.collector))
    }
}
