package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotConfig

import kotlinx.serialization.Serializable

/**
 * Constructor parameter names are the serialized keys. The interface renames them: preStreamSpots
 * become playRules, fallbackSpots become groups, and spotGroups become spots.
 */
@Serializable
internal data class JsonLivestreamSpotConfig(
    private val streamToken: String,
    private val preStreamSpotCount: Int,
    private val preStreamSpots: List<LivestreamSpot.PlayRule>,
    private val inStreamSpots: List<LivestreamSpot.InStreamBanner>,
    private val fallbackSpots: List<LivestreamSpot.Base?>,
    private val spotGroups: List<LivestreamSpot.Grouped>,
) : LivestreamSpotConfig {
    /**
     * The limit comes straight from preStreamSpotCount.
     */
    override val spotLimit: Int
        get() = preStreamSpotCount
    override val banners: List<LivestreamSpot.InStreamBanner>
        get() = inStreamSpots
    override val groups: List<LivestreamSpot.Base?>
        get() = fallbackSpots
    override val spots: List<LivestreamSpot.Grouped>
        get() = spotGroups
    override val playRules: List<LivestreamSpot.PlayRule>
        get() = preStreamSpots
}
