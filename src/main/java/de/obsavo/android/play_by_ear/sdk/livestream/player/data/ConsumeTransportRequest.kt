/*
 * Serializable request body that sends a transport id, RTP capabilities and a stream token to the
 * listener-consume-transport endpoint.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsumeTransportRequest(
    val transportId: String,
    val rtpCapabilities: String,
    val streamToken: String,
) : Request {
    override val path: String = "v1/listener-consume-transport"
}
