/*
 * Decodes a spot from JSON with kotlinx.serialization and exposes it as a Spot, with a banner that
 * may be null.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.Spot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class JsonSpot(
    override val id: Long,
    override val name: String,
    override val banner: JsonSpotBanner?,
    override val duration: Long,
    @SerialName("url")
    private val audioUrl: String
) : Spot {
    /**
     * The JSON key url is read into audioUrl, and description returns that string unchanged.
     */
    override val description: String
        get() = audioUrl
}
