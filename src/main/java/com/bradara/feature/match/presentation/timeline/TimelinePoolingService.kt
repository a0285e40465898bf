/*
 * Polls the repository for a match's events every ten seconds and publishes each non-empty result,
 * tagged with its match id, on a shared flow. startPooling never returns on its own and runs until
 * its coroutine is cancelled.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.repository.MatchRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class TimelinePoolingService @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val matchRepository: MatchRepository
) {
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a new collector gets the latest pair
     * at once. The first element lets collectors tell matches apart.
     */
    private val eventsFlow = MutableSharedFlow<Pair<String, List<EventResponse>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    
    val exposedEventsFlow = eventsFlow

    suspend fun startPooling(matchId: String) {
        withContext(ioDispatcher) {
            while (true) {
                val events = matchRepository.getMatchEvents(matchId, "ALL")
                // A null or empty response emits nothing, so the last replayed list stays current.
                if (events != null && events.isNotEmpty()) {
                    eventsFlow.emit(Pair(matchId, events))
                }
                delay(10_000L)
            }
        }
    }
}
