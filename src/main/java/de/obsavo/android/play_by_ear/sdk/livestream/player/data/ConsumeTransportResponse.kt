/*
 * Serializable reply to a consume-transport request, giving the RTP parameters plus the consumer
 * and producer ids as strings.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsumeTransportResponse(
    val rtpParameters: String,
    val consumerId: String,
    val producerId: String,
)
