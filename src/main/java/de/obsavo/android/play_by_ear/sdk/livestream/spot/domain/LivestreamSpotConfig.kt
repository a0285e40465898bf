package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

interface LivestreamSpotConfig {
    val spots: List<Spot>
    val spotLimit: Int
    val groups: List<SpotGroup>
    val banners: List<SpotBanner>
    val playRules: List<LivestreamSpotPlayControl>
}
