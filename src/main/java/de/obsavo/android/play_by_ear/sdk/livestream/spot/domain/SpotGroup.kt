package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

public sealed interface SpotGroup {
    public val id: Long
    /**
     * Holds spot ids (Spot.id values), not Spot objects.
     */
    public val spots: List<Long>
}
