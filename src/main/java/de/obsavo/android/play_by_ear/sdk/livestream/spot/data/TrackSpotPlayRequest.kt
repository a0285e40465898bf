/*
 * Serializable request that carries the id of a played spot and is sent to a fixed relative path.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import kotlinx.serialization.Serializable

@Serializable
internal data class TrackSpotPlayRequest(
    val spotId: Long
) : Request {
    override val path: String = "v1/listener-track-spot-play"
}
