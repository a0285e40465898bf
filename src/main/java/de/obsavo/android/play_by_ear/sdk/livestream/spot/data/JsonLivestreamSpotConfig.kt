/*
 * Decodes a stream's spot config from JSON and exposes its fields under the LivestreamSpotConfig
 * names. No property declares a default, so every key must be present when decoding.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotConfig

import kotlinx.serialization.Serializable

@Serializable
internal data class JsonLivestreamSpotConfig(
    private val streamToken: String,
    private val preStreamSpotCount: Int,
    private val preStreamSpots: List<JsonSpot>,
    private val inStreamSpots: List<JsonSpot>,
    private val fallbackSpots: List<JsonSpot?>,
    private val spotGroups: List<JsonSpotGroup>,
) : LivestreamSpotConfig {
    /**
     * Each getter reads its field on every access and keeps no copy. For example, banners returns
     * inStreamSpots, and playRules returns preStreamSpots.
     */
    override val spotLimit: Int
        get() = preStreamSpotCount
    override val banners: List<JsonSpot>
        get() = inStreamSpots
    /**
     * Entries may be null, as declared for fallbackSpots.
     */
    override val groups: List<JsonSpot?>
        get() = fallbackSpots
    override val spots: List<JsonSpotGroup>
        get() = spotGroups
    override val playRules: List<JsonSpot>
        get() = preStreamSpots
}
