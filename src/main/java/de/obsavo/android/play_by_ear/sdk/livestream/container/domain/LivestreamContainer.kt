/*
 * Contract for the livestream store: the two lookups return flows of a nullable Livestream, and
 * the suspend methods add, remove, set all or update entries.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.container.domain

import de.obsavo.android.play_by_ear.sdk.core.domain.Livestream
import kotlinx.coroutines.flow.Flow

interface LivestreamContainer {

    fun findByStreamToken(streamToken: String): Flow<Livestream?>

    /** Emits the streamer's livestream, or null while there is none. */
    fun findByStreamerId(streamerId: Long): Flow<Livestream?>

    suspend fun add(livestream: Livestream)

    suspend fun remove(livestream: Livestream)

    suspend fun setAll(livestreamList: List<Livestream>)

    suspend fun update(livestream: Livestream)
}
