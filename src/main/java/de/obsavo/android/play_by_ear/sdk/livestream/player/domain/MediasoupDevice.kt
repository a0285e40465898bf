package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

import de.obsavo.android.play_by_ear.sdk.livestream.player.data.DefaultMediasoupDevice
import de.obsavo.mediasoup.RecvTransport
import org.webrtc.PeerConnectionFactory

internal interface MediasoupDevice {

    interface Factory {
        /**
         * Returns the concrete DefaultMediasoupDevice rather than this interface type.
         */
        fun create(peerConnectionFactory: PeerConnectionFactory): DefaultMediasoupDevice
    }

    /** Loads the router's RTP capabilities; the device's own capabilities on success. */
    fun load(routerRtpCapabilities: String): Result<String>

    /** Creates the receiving transport that the server described. */
    fun createReceiver(
        listener: RecvTransport.Listener,
        transportId: String,
        iceCandidates: String,
        iceParameters: String,
        dtlsParameters: String,
    ): Result<MediasoupReceiver>

    fun dispose()

}
