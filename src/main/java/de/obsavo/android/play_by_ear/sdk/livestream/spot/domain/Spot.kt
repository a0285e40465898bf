package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonSpotBanner

public interface Spot {
    public val id: Long
    public val name: String
    public val description: String?
    public val duration: Long
    /**
     * Typed as the domain SpotBanner; JsonSpot narrows it to JsonSpotBanner.
     */
    public val banner: SpotBanner?
}
