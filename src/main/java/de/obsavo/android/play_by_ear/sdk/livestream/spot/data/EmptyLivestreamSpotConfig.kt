/*
 * Supplies a spot config with nothing in it: a limit of zero and empty lists for banners, groups,
 * spots and play rules.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotConfig
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.Spot
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.SpotGroup

internal class EmptyLivestreamSpotConfig(
    streamToken: String,
) : LivestreamSpotConfig {

    override val spotLimit: Int
        get() = 0
    override val banners: List<Spot> = listOf()
    override val groups: List<Spot?> = listOf()
    override val spots: List<SpotGroup> = listOf()
    override val playRules: List<Spot> = listOf()
}
