package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

import de.obsavo.android.play_by_ear.sdk.livestream.player.data.DefaultMediasoupDevice
import org.webrtc.PeerConnectionFactory

internal interface MediasoupDevice {

    interface Factory {
        /**
         * Returns the concrete DefaultMediasoupDevice rather than this interface type.
         */
        fun create(peerConnectionFactory: PeerConnectionFactory): DefaultMediasoupDevice
    }

    fun dispose()

}
