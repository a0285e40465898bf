package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import kotlinx.serialization.Serializable

/**
 * The backend's response data which contain the parameters needed by the mediasoup WebRTC server
 * to create a transport. The transport's id is included as well.
 *
 * @property rtpCapabilities the mediasoup RTP capabilities of the transport
 * @property dtlsParameters the mediasoup DTLS parameters of the transport
 * @property iceCandidates the mediasoup ice candidates of the transport
 * @property iceParameters the mediasoup ice parameters of the transport
 * @property transportId the transport's id
 */
@Serializable
internal data class InitTransportResponse(
    val rtpCapabilities: String,
    val dtlsParameters: String,
    val iceCandidates: String,
    val iceParameters: String, val transportId: String
)
