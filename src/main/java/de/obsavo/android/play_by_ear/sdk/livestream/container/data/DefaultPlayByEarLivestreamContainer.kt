/*
 * Exposes the internal livestream container through the public PlayByEarLivestream model. It holds
 * no state of its own: the list flow and the per-streamer lookup both wrap flows from the injected
 * container and convert each emitted value.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.container.data

import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarLivestream
import de.obsavo.android.play_by_ear.sdk.core.domain.toPlayByEarLivestream
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.PlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultPlayByEarLivestreamContainer(
    private val livestreamContainer: DefaultLivestreamContainer
) : PlayByEarLivestreamContainer {

    /**
     * Each emitted list is converted element by element, so order is kept and an empty list stays
     * empty.
     */
    override val livestreams = livestreamContainer.livestreams.map { list ->
        list.map { it.toPlayByEarLivestream() }
    }

    override suspend fun findByStreamerId(streamerId: Long): Flow<PlayByEarLivestream?> {
        PlayByEarLog.debug(
            tag = TAG,
            message = "Trying to find livestream with streamerId $streamerId"
        )
        // A null emission, meaning this streamer has no livestream, passes through as null and is
        // not converted.
        return livestreamContainer.findByStreamerId(streamerId).map { it?.toPlayByEarLivestream() }
    }

    private companion object {
        const val TAG = "PlayByEarLivestreamContainer"
    }
}
