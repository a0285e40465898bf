/*
 * Holds a single success flag that kotlinx.serialization can encode and decode.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackSpotPlayResponse(
    val success: Boolean,
)
