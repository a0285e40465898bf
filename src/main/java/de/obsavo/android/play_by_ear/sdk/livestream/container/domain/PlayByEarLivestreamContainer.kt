package de.obsavo.android.play_by_ear.sdk.livestream.container.domain

import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarLivestream
import kotlinx.coroutines.flow.Flow

/** The livestreams that the app shows, kept up to date by the server's pushes. */
interface PlayByEarLivestreamContainer {
    val livestreams: Flow<List<PlayByEarLivestream>>

    /** Emits the streamer's livestream, or null while there is none. */
    suspend fun findByStreamerId(streamerId: Long): Flow<PlayByEarLivestream?>
}
