package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import kotlinx.serialization.Serializable

/**
 * Describes the data which has to be transferred to the backend to init the transport.
 *
 * @property streamToken the stream token which identifies the recipient
 */
@Serializable
internal data class InitTransportRequest(private val streamToken: String) : Request {

    /**
     * The same for every instance; only streamToken varies.
     */
    override val path: String = "v1/listener-init-transport"
}
