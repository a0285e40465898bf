/*
 * Serializable request body that sends a transport's DTLS parameters, its id and a stream token to
 * the listener-connect-transport endpoint.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request

import kotlinx.serialization.Serializable

@Serializable
internal data class ConnectTransportRequest(
    val dtlsParameters: String,
    val transportId: String,
    val streamToken: String,
) : Request {
    override val path: String = "v1/listener-connect-transport"
}
