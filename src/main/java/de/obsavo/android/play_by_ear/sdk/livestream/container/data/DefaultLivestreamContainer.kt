/*
 * Keeps an in-memory list of livestreams in a StateFlow and lets callers look one up by stream
 * token or by streamer id as a live flow. Each mutator runs on the IO dispatcher and swaps in a
 * new list through a compareAndSet retry loop, so concurrent writers never lose each other's
 * changes. The lookup flows collect the shared StateFlow through StreamTokenCollector or
 * StreamerIdCollector, which turn each list into its first match or null.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.container.data

import de.obsavo.android.play_by_ear.sdk.core.domain.Livestream
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.LivestreamContainer
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Default Implementation for [LivestreamContainer]
 */
class DefaultLivestreamContainer : LivestreamContainer {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Held lists are never changed in place; every write builds a new list, which is what lets
     * compareAndSet detect a concurrent write.
     */
    private val mutableLivestreams = MutableStateFlow<List<Livestream>>(emptyList())

    /**
     * Being a StateFlow, it gives a new subscriber the current list at once, and a write that
     * yields an equal list emits nothing.
     */
    val livestreams: StateFlow<List<Livestream>> = mutableLivestreams.asStateFlow()

    /**
     * A token already present is replaced in place; a new one is put at the front
     * of the list.
     */
    override suspend fun add(livestream: Livestream) =
        withContext(dispatcher) {
            PlayByEarLog.debug(
                tag = LOG_TAG,
                message = "Adding livestream to container with id ${livestream.token}",
            )
            var updatedList: List<Livestream>
            // Rereads the latest value on each try; if another writer changed the list in between,
            // compareAndSet fails and the list is rebuilt from the newer value.
            do {
                val latest = mutableLivestreams.value
                updatedList =
                    if (latest.any { it.token == livestream.token }) {
                        latest.map { if (it.token == livestream.token) livestream else it }
                    } else {
                        // Example: adding token b to [a] gives [b, a]; adding a changed a to that
                        // gives [b, a'], keeping its position.
                        listOf(livestream) + latest
                    }
            } while (!mutableLivestreams.compareAndSet(latest, updatedList))
        }

    override fun findByStreamToken(streamToken: String): Flow<Livestream?> {
        PlayByEarLog.debug(
            tag = LOG_TAG,
            message = "Trying to find livestream with token $streamToken",
        )
        // Logging happens when the flow is built, not when it is collected; each collect
        // subscribes anew and does not end on its own, since collecting a StateFlow never
        // completes.
        return object : Flow<Livestream?> {
            override suspend fun collect(collector: FlowCollector<Livestream?>) {
                livestreams.collect(StreamTokenCollector(collector, streamToken))
            }
        }
    }

    /**
     * The flow emits on every list change, and emits null while no livestream has this streamer.
     */
    override fun findByStreamerId(streamerId: Long): Flow<Livestream?> {
        PlayByEarLog.debug(
            tag = LOG_TAG,
            message = "Trying to find livestream with streamerId $streamerId",
        )
        return object : Flow<Livestream?> {
            override suspend fun collect(collector: FlowCollector<Livestream?>) {
                livestreams.collect(StreamerIdCollector(collector, streamerId))
            }
        }
    }

    override suspend fun remove(livestream: Livestream) =
        withContext(dispatcher) {
            var updatedList: List<Livestream>
            PlayByEarLog.debug(
                tag = LOG_TAG,
                message = "Removing livestream to container with id ${livestream.token}",
            )
            do {
                val current = mutableLivestreams.value
                // Drops every entry with that token; if none match, the resulting list is equal to
                // the old one and no emission follows.
                updatedList = current.filterNot { it.token == livestream.token }
            } while (!mutableLivestreams.compareAndSet(current, updatedList))
        }

    override suspend fun setAll(livestreamList: List<Livestream>) =
        withContext(dispatcher) {
            PlayByEarLog.debug(
                tag = LOG_TAG,
                message = "Setting list of livestreams in container.",
            )
            // The given list replaces the old one whole; duplicate tokens are kept, and lookups
            // then return the first match.
            do {
                val current = mutableLivestreams.value
            } while (!mutableLivestreams.compareAndSet(current, livestreamList))
        }

    override suspend fun update(livestream: Livestream) =
        withContext(dispatcher) {
            var updatedList: List<Livestream>
            PlayByEarLog.debug(
                tag = LOG_TAG,
                message = "Updating livestream to container with id ${livestream.token}",
            )
            do {
                val current = mutableLivestreams.value
                // Unlike add, a token that is not present leaves the list unchanged rather than
                // inserting the livestream.
                updatedList =
                    current.map { livestreamToUpdate ->
                        if (livestreamToUpdate.token == livestream.token) {
                            livestream
                        } else {
                            livestreamToUpdate
                        }
                    }
            } while (!mutableLivestreams.compareAndSet(current, updatedList))
        }

    companion object {
        private const val LOG_TAG = "PlayByEarLivestreamContainer"
    }

}
