/*
 * Pairs a numeric id with an ordered list of spots.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

public interface SpotGroup {
    public val id: Long
    public val spots: List<Spot>
}
