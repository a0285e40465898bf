package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotConfig

internal class EmptyLivestreamSpotConfig(
    streamToken: String,
) : LivestreamSpotConfig {

    /**
     * With a limit of 0 and every list empty, this config yields no spots.
     */
    override val spotLimit: Int
        get() = 0
    override val banners: List<LivestreamSpot.InStreamBanner> = listOf()
    override val groups: List<LivestreamSpot.Base?> = listOf()
    override val spots: List<LivestreamSpot.Grouped> = listOf()
    override val playRules: List<LivestreamSpot.PlayRule> = listOf()
}
