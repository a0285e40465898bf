package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.ui.di.StorytellerComponentHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Collects screen events from the injector and forwards them to the handler.
 */
internal class ScreenEventCollector(
    private val owner: ScreenEventHandler
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the screen events flow completes or the caller is cancelled. Each event is
     * passed to a NavigationEventCollector built for owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        StorytellerComponentHolder.component.screenEventsProvider.get().flow.collect(
            NavigationEventCollector(owner)
        )
    }
}
