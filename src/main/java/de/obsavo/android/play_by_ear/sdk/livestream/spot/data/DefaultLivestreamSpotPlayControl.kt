/*
 * Hands lists of spots to a receiver through a channel, and holds the JSON settings and payload
 * types for decoding spot pushes. Each call to sendToChannel starts its own coroutine on the IO
 * dispatcher, so the caller never waits for a receiver.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotPlayControl
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.Spot
import de.obsavo.android.play_by_ear.sdk.time_provider.data.SystemTimeProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal class DefaultLivestreamSpotPlayControl(
    val store: SharedPreferenceSpotPlayStore,
    val timeProvider: SystemTimeProvider,
) : LivestreamSpotPlayControl {

    /**
     * Payload carrying a spot count; the json instance below can decode it.
     */
    @Serializable
    data class PlayInStreamSpotPush(
        val count: Int,
    )

    @Serializable
    data class PlaySpotGroupPush(
        val groupId: Long,
    )

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Works out to 720000 ms, which is 12 minutes.
     */
    val timeoutMillis: Long = 12 * 60 * 1000
    /**
     * Made with the default constructor, so the channel has no buffer: each send suspends until a
     * receiver takes the list.
     */
    val spotChannel: Channel<List<Spot>> = Channel()

    val json = Json {
        // Keys that the target class does not declare are skipped instead of making decoding fail.
        ignoreUnknownKeys = true
    }

    fun sendToChannel(spots: List<Spot>) {
        // Each list gets a new scope and coroutine, so this returns at once. Two calls in a row
        // are not bound to arrive in call order.
        CoroutineScope(dispatcher).launch {
            spotChannel.send(spots)
        }
    }
}
