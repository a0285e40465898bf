package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonSpotBanner

public sealed interface Spot {
    public val id: Long
    public val name: String
    public val description: String?
    public val duration: Long
    /**
     * Typed as the data-layer JsonSpotBanner, not the domain SpotBanner.
     */
    public val banner: JsonSpotBanner
}
